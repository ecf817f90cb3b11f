package behavior;

import androidx.customview.widget.ViewDragHelper;

import app.ime.DragHelper;

/**
 * Declaration standing for Material's SwipeDismissBehavior with its package-private state readable: the drag helper, the dismiss listener, the swipe direction, the alpha distances and the disallow-intercept flag. Only the members the code uses.
 */
public class SwipeDismissBehavior extends com.google.android.material.behavior.SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
    public DragHelper listener;
    public int swipeDirection = 2;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance = 0.5f;
    public boolean requestingDisallowInterceptTouchEvent;
}
