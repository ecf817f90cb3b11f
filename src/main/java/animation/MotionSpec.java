/*
 * Builds a per-property description of an animation from an animator resource or a list of
 * ObjectAnimators. fromResource inflates the resource and hands either a set's children or the
 * lone animator to fromAnimators. For each property name, fromAnimators stores the
 * PropertyValuesHolder array in values and the delay, duration, mapped interpolator and repeat
 * settings in a Timing in timings. equals and hashCode read only timings, so two specs whose
 * timings match but whose values differ compare equal.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

public final class MotionSpec {
    /**
     * Keyed by property name. When two animators target the same property, the later one replaces
     * the earlier entry, in both this map and values.
     */
    public final ArrayMap timings = new ArrayMap();
    public final ArrayMap values = new ArrayMap();

    /**
     * Returns null either when the resource inflates to no animator or when inflating or
     * conversion throws. Callers must handle a null spec.
     */
    public static MotionSpec fromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the direct children of the set are read. Nested sets are passed on as
                // children and make fromAnimators throw, which is caught below and turned into
                // null.
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(i);
            return null;
        }
    }

    /**
     * An empty list yields an empty spec. The first animator that is not an ObjectAnimator aborts
     * the loop with IllegalArgumentException, and the entries already recorded are discarded along
     * with the spec.
     */
    public static MotionSpec fromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.values.put(propertyName, values);
                ArrayMap arrayMap = motionSpec.timings;
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Platform interpolators are swapped for the shared androidx ones, and a missing one
                // falls back to fast-out-slow-in. Any other interpolator is kept as it is.
                if (interpolator instanceof AccelerateDecelerateInterpolator) {
                    interpolator = InterpolatorUtils.fastOutSlowInInterpolator;
                } else if (interpolator == null) {
                    interpolator = InterpolatorUtils.fastOutSlowInInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = InterpolatorUtils.fastOutLinearInInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = InterpolatorUtils.linearOutSlowInInterpolator;
                }
                Timing timing = new Timing();
                timing.repeatCount = 0;
                timing.repeatMode = ValueAnimator.RESTART;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                // The repeat defaults set just above are overwritten here by the animator's own
                // repeat count and mode.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                arrayMap.put(propertyName2, timing);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // values is not compared, so equality depends only on the Timing entries per property.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // Identifies the instance by its identity hash and prints only timings, not values.
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
