package app.color;

/**
 * Declaration standing for androidx.core ColorUtils' scratch array (TEMP_ARRAY, private there). Only the members the code uses.
 */
public final class ItemClickListener {
    public static final ThreadLocal localBuffer = new ThreadLocal();

    private ItemClickListener() {
    }
}
