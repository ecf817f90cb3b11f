/*
 * Holds the pivot and delta taken from a MultiTouchTracker when a gesture starts or changes
 * pointers; the listener later moves the view's pivot to this point.
 */
package app.gesture.scale;

import android.graphics.PointF;
import android.view.View;

public final class TransformState {
    public final View.OnTouchListener touchListener;
    public final PointF delta;
    public float pivotX;
    public float pivotY;

    public TransformState(ScaleRotateTouchListener listener) {
        touchListener = listener;
        delta = new ReusablePointF(0f, 0f);
    }

    public void saveFrom(MultiTouchTracker tracker) {
        this.pivotX = tracker.focusX;
        this.pivotY = tracker.focusY;
        // PointF.set copies the coordinates, so later tracker updates leave the saved delta
        // unchanged.
        this.delta.set(tracker.delta);
    }

    /**
     * Copies the same three values that saveFrom does.
     */
    public void loadFrom(MultiTouchTracker listenerState) {
        this.pivotX = listenerState.focusX;
        this.pivotY = listenerState.focusY;
        this.delta.set(listenerState.delta);
    }

    public TransformState(View.OnTouchListener listener) {
        touchListener = listener;
        delta = new ReusablePointF();
    }
}
