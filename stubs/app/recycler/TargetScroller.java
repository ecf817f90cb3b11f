package app.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declaration standing for RecyclerView's LinearSmoothScroller under the member names the code uses; each framework hook calls the named method, whose default is LinearSmoothScroller's. Only the members the code uses.
 */
public class TargetScroller extends LinearSmoothScroller {
    public final DecelerateInterpolator decelerateInterpolator;

    public TargetScroller(Context context) {
        super(context);
        decelerateInterpolator = mDecelerateInterpolator;
    }

    public int dxToMakeVisible(View view, int snapPreference) {
        return super.calculateDxToMakeVisible(view, snapPreference);
    }

    public int dyToMakeVisible(View view, int snapPreference) {
        return super.calculateDyToMakeVisible(view, snapPreference);
    }

    public float speedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    public int timeForScrolling(int dx) {
        return super.calculateTimeForScrolling(dx);
    }

    public PointF scrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    public void onTargetFound(View targetView, ScrollAction action) {
        int dx = dxToMakeVisible(targetView, getHorizontalSnapPreference());
        int dy = dyToMakeVisible(targetView, getVerticalSnapPreference());
        int time = (int) Math.ceil(timeForScrolling((int) Math.sqrt(dx * dx + dy * dy)) / .3356);
        if (time > 0) {
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return dxToMakeVisible(view, snapPreference);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return dyToMakeVisible(view, snapPreference);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return speedPerPixel(displayMetrics);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return timeForScrolling(dx);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return scrollVectorForPosition(targetPosition);
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        ScrollAction scrollAction = new ScrollAction();
        onTargetFound(targetView, scrollAction);
        if (scrollAction.changed) {
            action.update(scrollAction.dx, scrollAction.dy, scrollAction.duration, scrollAction.interpolator);
        }
    }
}
