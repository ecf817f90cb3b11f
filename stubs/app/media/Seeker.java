package app.media;

/** Stand-in: media library (ads SDK) OggSeeker interface. */
public interface Seeker {
    /** Returns a position to read from, or -(granule + 2) when a seek ended, or -1. */
    long read(ExtractorInput input);

    void startSeek(long targetGranule);

    SeekMap createSeekMap();
}
