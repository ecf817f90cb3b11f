/*
 * Forwards lifecycle calls to forEachListener of the inherited ListenerSet: fixed STARTED and
 * STOPPED calls, and a new BoundCall with 24 per event.
 */
package app.media;

import java.util.Set;

public final class Subscriber extends ListenerSet implements LifecycleListener {
  public Subscriber(Set set) {
    super(set);
  }

  @Override
  public final void onStarted() {
    forEachListener(ListenerCalls.STARTED);
  }

  @Override
  public final synchronized void onStopped() {
    forEachListener(ListenerCalls.STOPPED);
  }

  @Override
  public final void onEvent(EventInfo info) {
    forEachListener(new BoundCall(info, 24));
  }
}
