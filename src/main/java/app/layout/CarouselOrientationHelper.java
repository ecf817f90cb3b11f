/*
 * Supplies the usable drawing edges of a CarouselLayoutManager for one orientation mode. The edges
 * are read from the manager's current size and padding on every call, so they follow later size
 * changes.
 */
package app.layout;

import carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends OrientationBounds {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselOrientationHelper(CarouselLayoutManager layoutManager, int mode) {
        // Mode 1 passes 0 to OrientationBounds, and every other mode passes 1.
        super(mode == 1 ? 0 : 1, 0);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    /**
     * Mode 0 subtracts getPaddingLeft() and getPaddingRight() on the horizontal edges and leaves
     * top 0, bottom getHeight(); other modes do the reverse with getPaddingTop() and
     * getPaddingBottom().
     */
    @Override
    public final int bottomEdge() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                CarouselLayoutManager layoutManager = this.layoutManager;
                // For example, a height of 1920 and a bottom padding of 48 give 1872 in non-zero
                // modes, while mode 0 returns the full 1920.
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int leftEdge() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int rightEdge() {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager layoutManager = this.layoutManager;
                // A width of 1080 with a right padding of 32 gives 1048 in mode 0.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int startEdge() {
        switch (this.mode) {
            case 0:
                // Mode 0 starts at 0 whatever D0() returns.
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Start lies at the far edge getWidth() when D0() is true, otherwise at 0.
                return carouselLayoutManager.D0() ? carouselLayoutManager.getWidth() : 0;
        }
    }

    @Override
    public final int topEdge() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
