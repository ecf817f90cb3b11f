package layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Declaration standing for CoordinatorLayout.LayoutParams with its behavior field (mBehavior there). */
public class CoordinatorParams extends CoordinatorLayout.LayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
