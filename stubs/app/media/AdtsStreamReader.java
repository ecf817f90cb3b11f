package app.media;

/** Stand-in: media library (ads SDK) AdtsReader (declaration only). */
public final class AdtsStreamReader extends ElementaryStreamReader {
    public AdtsStreamReader(boolean exposeId3, String language) {
    }
}
