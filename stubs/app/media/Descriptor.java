package app.media;

/** Stand-in: ads SDK descriptor that ClientFactory hands to ContentFetchService (declaration only). */
public final class Descriptor {
    /** Ads side: an empty descriptor (added for ClientFactory). */
    public static Descriptor newInstance() {
        return new Descriptor();
    }
}
