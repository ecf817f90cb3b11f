package activity;

/**
 * Declaration standing for two Play services internals merged under one name: kind 6 is the tasks
 * CancellationTokenSource (task: the token's task), and the datatransport provider of the event
 * database's schema manager (get()). Only the members the code uses.
 */
public class ActivityCallback {
    public final int kind;
    public Object task;
    public Object value;

    public ActivityCallback(int kind) {
        this.kind = kind;
    }

    public Object get() {
        return value;
    }
}
