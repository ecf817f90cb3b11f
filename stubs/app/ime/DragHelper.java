package app.ime;

import android.view.View;

/**
 * Declaration standing for two library internals merged under one name: kind 0 is androidx.core's
 * InputContentInfoCompat built on its (private) implementation; the other role is Material's
 * BaseTransientBottomBar listener handed to SwipeDismissBehavior.setListener (an anonymous class
 * there). Only the members the code uses; onDismiss does nothing here.
 */
public final class DragHelper {
    public final Object owner;
    public final int kind;

    public DragHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(View view) {
    }
}
