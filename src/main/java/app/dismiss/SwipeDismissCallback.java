/*
 * ViewDragHelper callback for SwipeDismissBehavior that lets a view be dragged only horizontally
 * and fades it with distance. On release it settles the view either one width off to a side or
 * back to originalX. Settling continues through PendingDismiss posted on animation frames. If no
 * settling is needed and the view is dismissed, the listener's onDismiss is called at once. Drag
 * state changes pause or resume the snackbar timeout.
 */
package app.dismiss;

import app.dispatch.SnackbarManager;

import app.ime.DragHelper;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import behavior.SwipeDismissBehavior;

import holders.DismissHolder;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    /**
     * Left edge at capture. All clamps, alpha and release targets are measured from it.
     */
    public int originalX;
    /**
     * -1 means no pointer holds a view.
     */
    public int pointerId;
    public final SwipeDismissBehavior behavior ;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior ;
        this.pointerId = -1;
        
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx) {
        boolean z = false ;
        WeakHashMap weakHashMap = core.ViewCompat.viewProperties;
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            z = true;
        }
        // swipeDirection 0 allows movement toward the end side (right in LTR, left in RTL), 1
        // toward the start side, and any other value both ways. With originalX 0 and width 300 in
        // LTR, direction 0 clamps to 0 to 300.
        int i2 = this.behavior.swipeDirection;
        int i3 = 0;
        int width;
        if (i2 == 0) {
            if (z) {
                i3 = this.originalX - view.getWidth();
                width = this.originalX;
            } else {
                width = view.getWidth() + this.originalX;
                i3 = this.originalX;
            }
        } else if (i2 != 1) {
            i3 = this.originalX - view.getWidth();
            width = view.getWidth() + this.originalX;
        } else if (z) {
            width = view.getWidth() + this.originalX;
            i3 = this.originalX;
        } else {
            i3 = this.originalX - view.getWidth();
            width = this.originalX;
        }
        return Math.min(Math.max(i3, i), width);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i, int dy) {
        // Returning the current top blocks all vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.pointerId = i;
        this.originalX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior ;
            // requestingDisallowInterceptTouchEvent is true only for the duration of the parent
            // call.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        DragHelper dragHelper = this.behavior.listener;
        if (dragHelper != null) {
            DismissHolder holder = (DismissHolder) dragHelper.owner;
            // Drag state 0 resumes the snackbar timeout of holder.token, and 1 or 2 pause it. Any
            // other state is ignored. Nothing happens without a listener.
            if (i == ViewDragHelper.STATE_IDLE) {
                SnackbarManager.getInstance().resume(holder.token);
                return;
            }
            if (i == ViewDragHelper.STATE_DRAGGING || i == ViewDragHelper.STATE_SETTLING) {
                SnackbarManager.getInstance().pause(holder.token);
            }

        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        // Alpha is 1 up to alphaStartSwipeDistance times the width, 0 from alphaEndSwipeDistance
        // times the width, and linear in between. With width 200, start 0.1 and end 0.6, the range
        // is 20 to 120, and a drag of 70 gives alpha 0.5.
        float width = ((float) view.getWidth()) * this.behavior.alphaStartSwipeDistance;
        float width2 = ((float) view.getWidth()) * this.behavior.alphaEndSwipeDistance;
        float abs = (float) Math.abs(i - this.originalX);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        boolean z;
        boolean z2 ;
        int i;
        this.pointerId = -1;
        int width = view.getWidth();
        // Decide from the fling velocity or the drag distance whether the view is dismissed.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = core.ViewCompat.viewProperties;
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                z2 = true;
            } else {
                z2 = false;
            }
            int i2 = this.behavior.swipeDirection;
            // With a fling, direction 2 always dismisses. Direction 0 dismisses only on a fling
            // toward the end side, 1 only on a fling toward the start side, and other values
            // never.
            if (i2 == 2) {
                i = 1;
            } else if (i2 == 0) {
                if (z2) {
                    i = f < 0.0f ? 1 : 0;
                } else {
                    i = f > 0.0f ? 1 : 0;
                }
            } else if (i2 == 1) {
                if (z2) {
                    i = f > 0.0f ? 1 : 0;
                } else {
                    i = f < 0.0f ? 1 : 0;
                }
            } else {
                i = 0;
            }
        } else {
            // Without a fling, the view is dismissed once dragged at least half its width,
            // rounded. With width 301 that is 151 pixels.
            int left = view.getLeft() - this.originalX;
            this.behavior.getClass();
            if (Math.abs(left) >= Math.round(((float) view.getWidth()) * 0.5f)) {
                i = 1;
            } else {
                i = 0;
            }
        }
        // A dismissed view settles one full width beyond originalX: to the left if the fling or
        // its current position points left, otherwise to the right. A kept view settles back at
        // originalX.
        if (i != 0) {
            if (f < 0.0f || view.getLeft() < this.originalX) {
                i = this.originalX - width;
                z = true;
            } else {
                i = this.originalX + width;
                z = true;
            }
        } else {
            i = this.originalX;
            z = false;
        }
        // settleCapturedViewAt returns true while movement remains, so PendingDismiss carries on
        // frame by frame. If the view is already in place, the dismissal is reported here.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(i, view.getTop())) {
            PendingDismiss pendingDismiss = new PendingDismiss(this.behavior, view, z);
            WeakHashMap weakHashMap2 = core.ViewCompat.viewProperties;
            view.postOnAnimation(pendingDismiss);
        } else if (z) {
            DragHelper dragHelper = this.behavior.listener;
            if (dragHelper != null) {
                dragHelper.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // A view is captured only when no pointer holds one or the same pointer tries again, and
        // the behavior allows it.
        int i2 = this.pointerId;
        return (i2 == -1 || i2 == i) && this.behavior.canSwipeDismissView(view);
    }

}
