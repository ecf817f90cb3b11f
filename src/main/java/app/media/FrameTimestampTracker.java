package app.media;

import android.graphics.SurfaceTexture;
import app.ui.UiThread;

/**
 * Tracks and dispatches new frame events based on the timestamp the new frames were dispatched.
 */
public final class FrameTimestampTracker {

  /**
   * The minimum distance between two frame timestamps.
   */
  public long frameIntervalThreshold;

  public boolean pending;

  public long lastTimestamp;

  /**
   * Notify a frame has been received for the time to dispatch a new frame.
   * <p>
   * if eventDispatcher is null, the frame is not dispatched.
   *
   * @param surfaceTexture may not be null
   * @param eventDispatcher may be null
   */
  public void dispatchFrame(SurfaceTexture surfaceTexture, FrameListener eventDispatcher) {
    if (eventDispatcher == null) {
      return;
    }

    long timestamp = surfaceTexture.getTimestamp();
    if (!pending && Math.abs(timestamp - lastTimestamp) < frameIntervalThreshold) {
      return;
    }

    pending = false;
    lastTimestamp = timestamp;

    UiThread.handler.post(new FrameDispatchRunnable(eventDispatcher, 3));
  }

}
