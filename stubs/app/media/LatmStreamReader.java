package app.media;

/** Stand-in: media library (ads SDK) LatmReader (declaration only). */
public final class LatmStreamReader extends ElementaryStreamReader {
    public LatmStreamReader(String language) {
    }
}
