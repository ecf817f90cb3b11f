package app.media;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's client logger: writes to the Android log under "Ads".
 */
public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void log(int level) {
        Log.println(level, TAG, "Ads client call failed.");
    }

    public static void logError() {
        Log.e(TAG, "Ads client call failed.");
    }

    public static void reportError() {
        Log.e(TAG, "Ads client call failed.");
    }
}
