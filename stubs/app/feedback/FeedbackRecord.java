package app.feedback;

/**
 * Declaration of a library internal: the record of one shown snackbar in Material's snackbar
 * manager (see app.dispatch.SnackbarManager), named by MessageHandlerCallback kind 1.
 */
public class FeedbackRecord {
    /** The snackbar's duration and its manager callback (also snackbar.SnackbarRecord in SnackbarUtils). */
    public int duration;
    public final java.lang.ref.WeakReference<Object> callback;

    public FeedbackRecord() {
        this.callback = null;
    }

    public FeedbackRecord(int duration, Object callback) {
        this.duration = duration;
        this.callback = new java.lang.ref.WeakReference<>(callback);
    }
}
