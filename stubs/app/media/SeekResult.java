package app.media;

/** Stand-in: media library (ads SDK) SeekMap.SeekPoints (declaration only). */
public final class SeekResult {
    public SeekResult(SeekPosition first, SeekPosition second) {
    }
}
