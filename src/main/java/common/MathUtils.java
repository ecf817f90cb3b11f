package common;

/** Small arithmetic helpers shared by several files. */
public final class MathUtils {
    private MathUtils() {
    }

    /** from + fraction * (to - from): the value a fraction of the way from one end to the other. */
    public static float addScaledDifference(float to, float from, float fraction, float base) {
        return base + fraction * (to - from);
    }

    /** The given parts joined into one string. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
