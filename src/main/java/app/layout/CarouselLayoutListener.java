/*
 * Watches a view's bounds and, when any of the four edges moved, posts LayoutTask with code 2 for
 * the carousel layout manager. Posting makes the task run after the current layout pass rather
 * than inside it, and unchanged bounds post nothing.
 */
package app.layout;

import android.view.View;

import tasks.LayoutTask;

import carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager manager = layoutManager;
        manager.getClass();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new LayoutTask(manager, 2));
        }
    }
}
