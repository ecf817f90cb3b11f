package app.editor.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int action;

    public ConsumeTouchListener(int action) {
        this.action = action;
    }

    // Action 0 lets touches pass through, any other action consumes them
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the touch as handled, so the view's own touch handling never sees
        // it.
        return switch (this.action) {
            case 0 -> false;
            default -> true;
        };
    }
}
