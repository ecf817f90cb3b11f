package app.media;

/** Stand-in: ads SDK operation reader (declaration only). */
public final class PassthroughReader {
    public boolean accepts(Payload payload) {
        throw new UnsupportedOperationException();
    }

    /** Ads side: a reader over the given source (added for AdsServiceFactory). */
    public static PassthroughReader from(Object source) {
        return new PassthroughReader();
    }
}
