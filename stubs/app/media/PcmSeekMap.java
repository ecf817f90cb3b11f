package app.media;

/** Stand-in: media library (ads SDK) WavSeekMap (declaration only). */
public final class PcmSeekMap implements SeekMap {
    public PcmSeekMap(PcmHeader format, int framesPerBlock, int dataStartPosition, long dataEndPosition) {
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSeekable() {
        // Always throws here, unlike the media library's WavSeekMap, which reports itself
        // seekable.
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDurationUs() {
        throw new UnsupportedOperationException();
    }
}
