/*
 * Captures an event, target, listener, callback, optional IOException and error-handled flag at
 * construction, then replays them as one Target.notifyListener call when run, so the notification
 * can be scheduled as a Runnable.
 */
package app.media;

import app.load.Callback;
import java.io.IOException;

public final class CallbackRunnable implements Runnable {

  public final Event event;
  public final Target target;
  public final Listener listener;
  public final Callback callback;
  public final IOException error;
  public final boolean isErrorHandled;

  public CallbackRunnable(Event event,
                         Target target,
                         Listener listener,
                         Callback callback,
                         IOException error,
                         boolean isErrorHandled) {
    this.event = event;
    this.target = target;
    this.listener = listener;
    this.callback = callback;
    this.error = error;
    this.isErrorHandled = isErrorHandled;
  }

  @Override
  public final void run() {
    // Passes the event's code and playlistInfo, not the event itself.
    target.notifyListener(event.code, event.playlistInfo, listener, callback, error,
        isErrorHandled);
  }
}
