package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs its task after the next layout pass of the view, then stops listening. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Runnable task;

    public LayoutListener(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        task.run();
    }
}
