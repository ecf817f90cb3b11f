package app.dispatch;

import app.feedback.FeedbackRecord;

/**
 * Declaration of a library internal: Material's snackbar manager (one snackbar shown at a time,
 * with a timeout), named by MessageHandlerCallback kind 1 and SwipeDismissCallback (and
 * scheduling.SnackbarScheduler in SnackbarUtils, with current/next as currentRecord/nextRecord).
 */
public class Haptics {

    private static Haptics instance;

    public final Object lock = new Object();
    public FeedbackRecord currentRecord;
    public FeedbackRecord nextRecord;

    public static Haptics getInstance() {
        if (instance == null) {
            instance = new Haptics();
        }
        return instance;
    }

    public boolean cancelRecord(FeedbackRecord record, int event) {
        return false;
    }

    public void pause(Object callback) {
    }

    public void resume(Object callback) {
    }

    /** The main-thread handler that times out the current record (also read by SnackbarUtils). */
    public final Object handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public boolean isCurrent(Object callback) {
        return currentRecord != null && currentRecord.callback != null && currentRecord.callback.get() == callback;
    }

    public void scheduleTimeout(FeedbackRecord record) {
    }

    public void showNext() {
    }
}
