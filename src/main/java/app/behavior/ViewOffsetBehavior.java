package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.LayoutBehavior;

import core.ViewOffsets;

/**
 * Lets the parent lay out the child first, then records the child's resulting top and left as the
 * offset baseline.
 */
public abstract class ViewOffsetBehavior extends LayoutBehavior
{
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection)
    {
        layoutChildAt(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper helper = offsetHelper;
        View view = helper.view;
        helper.topOffset = view.getTop();
        helper.leftOffset = view.getLeft();
        ViewOffsetHelper helper2 = offsetHelper;
        View view2 = helper2.view;
        // Shifts the view by its distance from the recorded baseline. Right after the baseline is
        // taken, that distance is 0.
        ViewOffsets.offsetVertically(0 - (view2.getTop() - helper2.topOffset), view2);
        ViewOffsets.offsetHorizontally(0 - (view2.getLeft() - helper2.leftOffset), view2);
        return true;
    }

    /**
     * Subclasses may override this to position the child differently. The default hands layout to
     * the parent's p method.
     */
    public void layoutChildAt(CoordinatorLayout parent, View child, int layoutDirection)
    {
        parent.p(layoutDirection, child);
    }
}
