/*
 * Shares single interpolator instances for MotionSpec to reuse in place of platform interpolators,
 * and provides float and int interpolation helpers. lerpClamped maps a value from one input range
 * onto an output range by clamping at both ends and delegating to lerp.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import common.MathUtils;

public abstract class InterpolatorUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator =
            new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator =
            new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator =
            new LinearOutSlowInInterpolator();

    static {
        new DecelerateInterpolator();
    }

    /**
     * Delegates to MathUtils.addScaledDifference, passing the end value first and the start value
     * twice. lerpClamped relies on f3 being the fraction between f and f2.
     */
    public static float lerp(float f, float f2, float f3) {
        return MathUtils.addScaledDifference(f2, f, f3, f);
    }

    /**
     * Inputs at or below f3 return f, and inputs at or above f4 return f2. When f4 equals f3, one
     * of these branches always fires, so the division never runs on a zero span. Example: f=0,
     * f2=100, f3=10, f4=20, f5=15 gives lerp(0, 100, 0.5).
     */
    public static float lerpClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(int i, int i2, float f) {
        // Only the scaled span is rounded, and then the start is added: lerpInt(10, 20, 0.25f)
        // rounds 2.5 to 3 and returns 13. For lerpInt(20, 10, 0.25f), round(-2.5) is -2, giving
        // 18.
        return Math.round(f * ((float) (i2 - i))) + i;
    }
}
