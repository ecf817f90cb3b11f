/*
 * Runs one of two stop actions, chosen by mode. Mode 0 expects a Poller as owner, and any other
 * mode expects a ListenerHost; a mismatched owner throws ClassCastException.
 */
package app.media;

public final class StopTask implements Action {

    public final int mode;
    public final Object owner;

    public StopTask(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void perform() {
        switch (this.mode) {
            case 0:
                Poller poller = (Poller) this.owner;
                // Holding the poller's lock makes clearing pending and calling reschedule(0L) one
                // step for any other code that locks the same poller.
                synchronized (poller) {
                    poller.pending = false;
                    poller.reschedule(0L);
                }
                return;
            default:
                ListenerHost listenerHost = (ListenerHost) this.owner;
                // Notifies only when a listener is set. A null listener makes the task do nothing.
                if (listenerHost.source.getListener() != null) {
                    listenerHost.source.getListener().notifyListener();
                }
                return;
        }

    }
}
