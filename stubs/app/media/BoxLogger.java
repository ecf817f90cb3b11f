/*
 * Sends debug messages to Android's log, tagged with the simple name of the class given.
 */
package app.media;

import android.util.Log;

/** Stand-in: mp4 parser Logger. */
public final class BoxLogger {
    private final String tag;

    private BoxLogger(String tag) {
        this.tag = tag;
    }

    public static BoxLogger forClass(Class type) {
        return new BoxLogger(type.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
