package core;

import java.util.WeakHashMap;

/** Declaration standing for androidx.core ViewCompat's per-view map (private there). */
public final class ViewCompat {
    public static final WeakHashMap viewProperties = new WeakHashMap();

    private ViewCompat() {
    }
}
