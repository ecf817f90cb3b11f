package app.recycler;

import android.view.animation.Interpolator;

/**
 * Declaration standing for RecyclerView.SmoothScroller.Action with its fields readable (private there); the scroller applies them with update(). Only the members the code uses.
 */
public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
