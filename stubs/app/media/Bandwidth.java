package app.media;

/** Stand-in: media library (ads SDK) DefaultLivePlaybackSpeedControl (declaration only). */
public final class Bandwidth {
    public Bandwidth(long targetLiveOffsetIncrementUs, long minUpdateIntervalUs) {
    }
}
