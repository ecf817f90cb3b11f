package app.color;

/**
 * Declaration standing for androidx.core ColorUtils' scratch array (TEMP_ARRAY, private there). Only the members the code uses.
 */
public final class ColorUtilsScratch {
    public static final ThreadLocal TEMP_ARRAY = new ThreadLocal();

    private ColorUtilsScratch() {
    }
}
