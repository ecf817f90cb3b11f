package app.media;

/** Stand-in: media library (ads SDK) Timeline (declaration only). */
public abstract class MediaTimeline {
    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Window navigation is abstract here, while the library's Timeline implements it.
     */
    public abstract int getFirstWindowIndex(boolean shuffleModeEnabled);

    public abstract int getLastWindowIndex(boolean shuffleModeEnabled);

    public abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract int getNextPeriodIndex(int periodIndex);
}
