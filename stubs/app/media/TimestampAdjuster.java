package app.media;

/** Stand-in: media library (ads SDK) TimestampAdjuster (declaration only). */
public final class TimestampAdjuster {
    /** Converts a 90 kHz timestamp to microseconds. */
    public long adjustTimestamp(long pts90Khz) {
        throw new UnsupportedOperationException();
    }

    public long getTimestampOffsetUs() {
        throw new UnsupportedOperationException();
    }

    public long getFirstSampleTimestampUs() {
        throw new UnsupportedOperationException();
    }

    public void reset(long firstSampleTimestampUs) {
    }
}
