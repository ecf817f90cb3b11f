/*
 * Holds a position pair that both start at initialTimeUs, kept volatile so other threads see
 * updates without locking.
 */
package app.media;

public final class TimeTracker {
    public final int index;
    public final long initialTimeUs;
    public volatile long position;
    public volatile long lastPosition;

    public TimeTracker(int index, long initialTimeUs) {
        this.index = index;
        this.initialTimeUs = initialTimeUs;
        this.position = initialTimeUs;
        this.lastPosition = initialTimeUs;
    }
}
