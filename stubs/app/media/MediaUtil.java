package app.media;

import android.os.Build;
import java.util.Objects;

/** Stand-in: media library (ads SDK) Util. */
public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) passes through. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000L;
    }
}
