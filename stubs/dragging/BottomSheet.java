package dragging;

import androidx.customview.widget.ViewDragHelper;

/**
 * Declaration standing for androidx.customview's ViewDragHelper as SwipeDismissBehavior drives it: continueSettling() is continueSettling(true), settleAt is settleCapturedViewAt. Only the members the code uses.
 */
public class BottomSheet {
    public final ViewDragHelper helper;

    public BottomSheet(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    public boolean settleAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }
}
