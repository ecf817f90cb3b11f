package app.dispatch;

/**
 * Declaration standing for the Play services wrapper that completes a TaskCompletionSource from a remote callback (internal there). Only the members the code uses.
 */
public class CallbackAdapter {
    public final com.google.android.gms.tasks.TaskCompletionSource source;
    public final Object extra;

    public CallbackAdapter(com.google.android.gms.tasks.TaskCompletionSource source, Object extra) {
        this.source = source;
        this.extra = extra;
    }
}
