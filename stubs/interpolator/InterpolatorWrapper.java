package interpolator;

import android.view.animation.Interpolator;

/**
 * Declaration standing for androidx.interpolator's LookupTableInterpolator (package-private there)
 * and its Material curves, whose tables are private there too. Interpolates linearly in a table of
 * values at evenly spaced inputs; the tables are sampled here from the curves' cubic Beziers.
 * The no-argument form is fast-out-linear-in.
 */
public class InterpolatorWrapper implements Interpolator {
    public static final float[] ACCELERATE_DECELERATE_VALUES = table(0.4f, 0.2f);
    public static final float[] DECELERATE_VALUES = table(0f, 0.2f);

    private final float[] values;

    public InterpolatorWrapper() {
        this(table(0.4f, 1f));
    }

    public InterpolatorWrapper(float[] values) {
        this.values = values;
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        float step = 1f / (values.length - 1);
        int i = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float fraction = (input - i * step) / step;
        return values[i] + fraction * (values[i + 1] - values[i]);
    }

    /** Samples y at 201 evenly spaced x of the Bezier from (0,0) to (1,1) with controls (x1,0), (x2,1). */
    private static float[] table(float x1, float x2) {
        float[] out = new float[201];
        for (int k = 0; k < out.length; k++) {
            float x = k / 200f;
            float lo = 0f, hi = 1f, t = x;
            for (int n = 0; n < 30; n++) {
                t = (lo + hi) / 2;
                if (bezier(t, x1, x2) < x) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            out[k] = bezier(t, 0f, 1f);
        }
        return out;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
