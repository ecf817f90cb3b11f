package appcompat;

import android.content.Context;
import android.view.ViewPropertyAnimator;

/**
 * Declaration standing for AppCompat's ActionBarOverlayLayout with its package-private animator fields. Only the members the code uses.
 */
public class ActionBarOverlayLayout extends androidx.appcompat.widget.ActionBarOverlayLayout {
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public boolean mAnimatingForFling;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
