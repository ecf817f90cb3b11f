package app.media;

/** Stand-in: media library (ads SDK) BinarySearchSeeker, used by the FLAC and PS extractors (declaration only). */
public class PsSeekMap {
    /** The pending seek, null when not seeking. */
    public Object seekOperation;
    public SeekMap seekMap;

    public PsSeekMap(SeekTimestampConverter converter, TimestampSeeker timestampSeeker, long durationUs, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
    }

    public void setSeekTargetUs(long timeUs) {
    }

    public int handlePendingSeek(ExtractorInput input, PositionHolder seekPosition) {
        throw new UnsupportedOperationException();
    }
}
