package layout;

import android.content.Context;

import core.WindowInsetsWrapper;

/**
 * Declaration standing for the real CoordinatorLayout with two of its private fields: w, the last
 * insets applied (mLastInsets), and x, whether the status-bar background is drawn.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsWrapper w;
    public boolean x;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
