package common;

import android.view.View;

/**
 * Declaration standing for androidx.customview's ViewDragHelper.Callback with the parameter order the code uses. Only the members the code uses.
 */
public abstract class DragCallback {
    public abstract int clampViewPositionHorizontal(int left, View child);

    public abstract int clampViewPositionVertical(int top, View child);

    public abstract int getViewHorizontalDragRange(View child);

    public abstract void onViewCaptured(int activePointerId, View capturedChild);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(int pointerId, View child);
}
