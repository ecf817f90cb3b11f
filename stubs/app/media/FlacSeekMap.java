package app.media;

/** Stand-in: media library (ads SDK) FLAC seek-table seek map (declaration only). */
public final class FlacSeekMap implements SeekMap {
    public FlacSeekMap(StreamInfo streamInfo, long firstFramePosition, int unusedId) {
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSeekable() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDurationUs() {
        throw new UnsupportedOperationException();
    }
}
