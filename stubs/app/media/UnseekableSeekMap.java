package app.media;

/** Stand-in: media library (ads SDK) SeekMap.Unseekable. */
public final class UnseekableSeekMap implements SeekMap {
    private final long durationUs;
    private final long startPosition;

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        SeekPosition start = new SeekPosition(0L, startPosition);
        return new SeekResult(start, start);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
