package app.media;

import android.content.Context;

/** Stand-in: ads SDK merged context suppliers (declaration only). */
public final class ContextSupplier {
    public ContextSupplier(Context context, int id) {
    }
}
