package app.ui;

import android.os.Handler;
import android.os.Looper;

/** Stand-in: ads SDK main-thread handler. */
public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
