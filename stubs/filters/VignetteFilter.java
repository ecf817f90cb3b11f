package filters;

import android.graphics.PointF;

/** Stand-in for the GPU library's vignette filter: fades towards the colour away from the centre (0..1 coordinates). */
public class VignetteFilter extends ImageFilter {
    public final PointF center;
    public final float[] color;

    public VignetteFilter(PointF center, float[] color) {
        this.center = center;
        this.color = color;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        float d = (float) Math.hypot((float) x / w - center.x, (float) y / h - center.y);
        // The start 0.3 and end 0.75 are fixed here, while GPUImage's vignette takes both as
        // arguments.
        float t = Math.max(0, Math.min(1, (d - 0.3f) / 0.45f));
        t = t * t * (3 - 2 * t);
        return argb(c >>> 24, mix((c >> 16) & 255, color[0], t), mix((c >> 8) & 255, color[1], t), mix(c & 255, color[2], t));
    }

    private static float mix(int v, float to, float t) {
        return v + (to * 255 - v) * t;
    }
}
