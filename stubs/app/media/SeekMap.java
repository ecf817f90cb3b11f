package app.media;

/** Stand-in: media library (ads SDK) SeekMap interface. */
public interface SeekMap {
    SeekResult getSeekPoints(long timeUs);

    boolean isSeekable();

    long getDurationUs();
}
