package core;

/**
 * Declaration standing for androidx.core's WindowInsetsCompat, with its implementation field
 * (private there) and the top system-window inset.
 */
public class WindowInsetsWrapper {
    public final InsetsImpl impl = new InsetsImpl();
    public int topInset;

    public int getTopInset() {
        return topInset;
    }
}
