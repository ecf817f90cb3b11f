package app.media;

import android.util.Log;

/** Stand-in: media library (ads SDK) Log. */
public final class Logs {
    public static void warn() {
    }

    public static void error(String tag, Exception error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
