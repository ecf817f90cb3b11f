package app.feedback;

/**
 * Declaration of a library internal: the record of one shown snackbar in Material's snackbar
 * manager (SnackbarManager.SnackbarRecord, private there; see app.dispatch.SnackbarManager), named
 * by MessageHandlerCallback kind 1 and SnackbarUtils.
 */
public class SnackbarRecord {
    /** The snackbar's duration and its manager callback. */
    public int duration;
    public final java.lang.ref.WeakReference<Object> callback;

    public SnackbarRecord() {
        this.callback = null;
    }

    public SnackbarRecord(int duration, Object callback) {
        this.duration = duration;
        this.callback = new java.lang.ref.WeakReference<>(callback);
    }
}
