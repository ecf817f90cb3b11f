/*
 * Smooth scroller whose behavior depends on kind and the target object passed with it. Kind 0
 * targets a CarouselLayoutManager and reports zero offsets and no scroll vector. Kind 1 computes a
 * vertical vector from a SpannedGridLayoutManager's row geometry. Kind 2 serves a SnapAligner: it
 * scrolls at a fixed speed per density, caps time at 100 ms, and sets the final snap distance once
 * the target view appears. All other cases fall through to LinearSmoothScroller.
 */
package app.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.SnapAligner;

import carousel.CarouselLayoutManager;
import com.calvidor.bike.photo.editor.OtherLIb.SpannedGridLayoutManager;

// kind 0 scrolls a carousel, 1 a spanned grid, 2 on behalf of a snap helper
public final class LayoutScroller extends LinearSmoothScroller {
    public final int kind;
    public final Object target;

    public LayoutScroller(int kind, Context context, Object target) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int calculateDxToMakeVisible(View targetView, int snapPreference) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(targetView, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View targetView, int snapPreference) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(targetView, snapPreference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 2:
                // At 440 dpi this gives about 0.227 ms per pixel; a higher density means fewer
                // milliseconds per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        switch (this.kind) {
            case 2:
                // The cap means that even a 2000 px distance takes no more than 100 ms.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        Object layoutManager = this.target;
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) layoutManager;
                carouselLayoutManager.getClass();
                return null;
            case 1:
                SpannedGridLayoutManager gridLayoutManager = (SpannedGridLayoutManager) layoutManager;
                // Only the y component is set. For example, target row 7, first visible row 3 and
                // a cell height of 200 give (0, 800), and a row above the first visible one gives
                // a negative y.
                return new PointF(0.0f, (gridLayoutManager.rowIndexOf(i) - gridLayoutManager.firstVisibleRow) * gridLayoutManager.cellHeight);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public void onTargetFound(View child, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (this.kind) {
            case 2:
                SnapAligner helper = (SnapAligner) this.target;
                // The snap helper measures the found child against the RecyclerView's current
                // layout manager; index 0 is x and index 1 is y.
                int[] distances = helper.calculateDistanceToFinalSnap(helper.recyclerView.getLayoutManager(), child);
                int dx = distances[0];
                int dy = distances[1];
                int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
                // The time for the larger axis is divided by 0.3356, so 100 ms becomes
                // ceil(297.97) = 298 ms.
                int duration = (int) Math.ceil(((double) time) / 0.3356d);
                // A zero duration leaves the action untouched, for example when both distances are
                // 0 and the computed time is 0.
                if (duration > 0) {
                    DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
                    action.setDx(dx);
                    action.setDy(dy);
                    action.setDuration(duration);
                    action.setInterpolator(interpolator);
                    return;
                }
                return;
            default:
                super.onTargetFound(child, state, action);
                return;
        }
    }
}
