package carousel;

import app.layout.OrientationBounds;

/**
 * Declaration standing for Material's CarouselLayoutManager as of 1.10 (the served 1.9.0 lacks these members): r its orientation helper, C0() isHorizontal, D0() isLayoutRtl, o/p the width and height, F/G/H/I the bottom, left, right and top paddings. Only the members the code uses.
 */
public class CarouselLayoutManager extends com.google.android.material.carousel.CarouselLayoutManager {
    public OrientationBounds r;
    public int o;
    public int p;

    public boolean C0() {
        return r == null || r.orientation == 0;
    }

    public boolean D0() {
        return getLayoutDirection() == 1;
    }

    public int F() {
        return getPaddingBottom();
    }

    public int G() {
        return getPaddingLeft();
    }

    public int H() {
        return getPaddingRight();
    }

    public int I() {
        return getPaddingTop();
    }
}
