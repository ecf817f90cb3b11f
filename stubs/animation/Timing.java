package animation;

import android.animation.TimeInterpolator;

/**
 * Declaration standing for Material's animation.MotionTiming, whose fields are private there:
 * the delay, duration, interpolator and repeat settings of one animated property.
 */
public class Timing {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
