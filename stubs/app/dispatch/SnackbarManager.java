package app.dispatch;

import app.feedback.SnackbarRecord;

/**
 * Declaration of a library internal: Material's snackbar manager (one snackbar shown at a time,
 * with a timeout; package-private there), named by MessageHandlerCallback kind 1,
 * SwipeDismissCallback and SnackbarUtils.
 */
public class SnackbarManager {

    private static SnackbarManager instance;

    public final Object lock = new Object();
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean cancelRecord(SnackbarRecord record, int event) {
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

    public void scheduleTimeout(SnackbarRecord record) {
    }

    public void showNext() {
    }
}
