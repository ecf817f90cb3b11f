package app.checks;

import android.os.Looper;

/** Stand-in for the Play services main-thread check. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void requireMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
