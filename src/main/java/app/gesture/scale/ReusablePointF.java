/*
 * A PointF subclass whose constructors start at a given point or the origin.
 */
package app.gesture.scale;

import android.graphics.PointF;

public final class ReusablePointF extends PointF {
    public static final int INITIAL_VALUE = 0;

    public ReusablePointF() {
    }

    public ReusablePointF(float x, float y) {
        super(x, y);
    }
}
