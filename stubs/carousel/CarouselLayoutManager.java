package carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.OrientationBounds;

/**
 * Declaration standing for Material's CarouselLayoutManager as of 1.10 (the served 1.9.0 lacks these members): r its orientation helper, C0() isHorizontal, D0() isLayoutRtl. Only the members the code uses.
 */
public class CarouselLayoutManager extends com.google.android.material.carousel.CarouselLayoutManager {
    public OrientationBounds r;

    public boolean C0() {
        return r == null || r.orientation == RecyclerView.HORIZONTAL;
    }

    public boolean D0() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
