/*
 * Media clock that reports a base position plus the realtime elapsed since startRealtimeMs, scaled
 * by the current PlaybackSpeed, and advances only while started is true. Changing speed while
 * started first folds elapsed time into the base at the old speed, so the reported position does
 * not jump.
 */
package app.media;

import android.os.SystemClock;

public final class StandardClock implements MediaClock {
    public Object playbackParams;
    public boolean started;
    public long positionUs;
    public long startRealtimeMs;

    @Override
    public PlaybackSpeed getPlaybackSpeed() {
        throw null;
    }

    @Override
    public long getPositionUs() {
        long position = this.positionUs;
        if (started) {
            // E.g. started with base 0 and 500 ms elapsed gives 500000 µs at speed 1, or 500 times
            // usPerMs at any other speed.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startRealtimeMs;
            PlaybackSpeed speed = (PlaybackSpeed) playbackParams;
            if (speed.speed == 1.0f) {
                // Milliseconds to microseconds, keeping the unset marker as is.
                position += elapsedRealtime != -9223372036854775807L ? 1000L * elapsedRealtime : -9223372036854775807L;
            } else {
                position += elapsedRealtime * speed.usPerMs;
            }
        }
        return position;
    }

    @Override
    public PlaybackSpeed setPlaybackSpeed(PlaybackSpeed speed) {
        if (this.started) {
            setPositionUs(getPositionUs());
        }
        this.playbackParams = speed;
        return speed;
    }

    @Override
    public void setPlaybackRate(PlaybackSpeed rate) {
        // Same re-anchoring as setPlaybackSpeed, through getCurrentPositionUs and resetPositionUs.
        if (this.started) {
            this.resetPositionUs(this.getCurrentPositionUs());
        }
        this.playbackParams = rate;
    }

    /**
     * The realtime anchor restarts only while running; when stopped the new base is simply held.
     */
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
        if (this.started) {
            this.startRealtimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public PlaybackSpeed getPlaybackRate() {
        return (PlaybackSpeed) this.playbackParams;
    }

    public void resetPositionUs(long positionUs) {
        this.positionUs = positionUs;
        if (this.started) {
            this.startRealtimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getCurrentPositionUs() {
        long position = this.positionUs;
        if (this.started) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startRealtimeMs;
            PlaybackSpeed rate = (PlaybackSpeed) this.playbackParams;
            // Speed 1 converts milliseconds through MediaUtil.msToUs; any other speed multiplies
            // by usPerMs.
            position += rate.speed == 1.0f ? MediaUtil.msToUs(elapsedRealtime) : elapsedRealtime * rate.usPerMs;
        }
        return position;
    }
}
