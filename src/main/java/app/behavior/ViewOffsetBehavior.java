/*
 * A CoordinatorLayout behavior that lets the parent lay out a child, then records where the child
 * landed in a lazily created ViewOffsetHelper and reapplies the offset kept there.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior
{
    /**
     * Created on the first layout for the child passed in, then reused by every later layout.
     */
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection)
    {
        // Runs first so the top and left read below reflect the parent's or a subclass's layout.
        layoutChildAt(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper helper = offsetHelper;
        View view = helper.view;
        // Both offsets are read straight from the view, so the shifts below come to zero: a top of
        // 120 gives 0 - (120 - 120) = 0.
        helper.topOffset = view.getTop();
        helper.leftOffset = view.getLeft();
        ViewOffsetHelper helper2 = offsetHelper;
        View view2 = helper2.view;
        ViewCompat.offsetTopAndBottom(view2, 0 - (view2.getTop() - helper2.topOffset));
        ViewCompat.offsetLeftAndRight(view2, 0 - (view2.getLeft() - helper2.leftOffset));
        // Returning true tells CoordinatorLayout this child is already laid out.
        return true;
    }

    /**
     * Subclasses may override this to position the child differently. The default hands layout to
     * the parent's onLayoutChild.
     */
    public void layoutChildAt(CoordinatorLayout parent, View child, int layoutDirection)
    {
        parent.onLayoutChild(child, layoutDirection);
    }
}
