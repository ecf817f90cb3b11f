package app.media;

/** Stand-in: media library (ads SDK) SeekPoint (declaration only). */
public final class SeekPosition {
    public SeekPosition(long timeUs, long position) {
    }
}
