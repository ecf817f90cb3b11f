package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's logger: messages under the "PlayCore" log tag, prefixed with the
 * component name.
 */
public class PlayLogger {
    public final String tag = "PlayCore";
    public final String component;

    public PlayLogger(String component) {
        this.component = component;
    }

    public int info(String format, Object... args) {
        return Log.isLoggable(tag, Log.INFO) ? Log.i(tag, component + " : " + String.format(Locale.US, format, args)) : 0;
    }

    public static int logError(String tag, String format, Object... args) {
        return Log.e(tag, String.format(Locale.US, format, args));
    }
}
