package app.media;

/** Stand-in: media library (ads SDK) DtsReader (declaration only). */
public final class DtsStreamReader extends ElementaryStreamReader {
    public DtsStreamReader(String language) {
    }
}
