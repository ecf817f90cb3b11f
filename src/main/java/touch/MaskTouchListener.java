/*
 * Turns touches on a view into changes of its translation, scale and rotation. Two or more
 * pointers pinch and twist the view; one pointer drags it. The last positions, span and angle are
 * kept in fields between events, so every event is measured against the one before.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/** Moves the mask shape with one finger, and scales and rotates it with two. */
public final class MaskTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpan, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            float span = (float) Math.hypot(dx, dy);
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            // lastSpan > 0 skips the first two-finger event, which only records the start. For
            // example, fingers moving from 100 to 150 px apart multiply the scale by 1.5, clamped
            // to between 0.2 and 5.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
                float scale = Math.max(0.2f, Math.min(5f, view.getScaleX() * span / lastSpan));
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
            lastSpan = span;
            lastAngle = angle;
            return true;
        }
        // Resetting lastSpan makes the next pinch start fresh instead of jumping from an old span.
        lastSpan = 0;
        // Raw coordinates: the view's own coordinates move with it.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // Positions are stored on every event, the down included, so the first move is measured
        // from where the finger went down.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
