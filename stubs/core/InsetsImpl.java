package core;

/** Declaration standing for androidx.core's WindowInsetsCompat.Impl (internal there). */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
