package filters;

import android.graphics.Color;

/** Stand-in for the GPU library's exposure (kind 0), gamma (kind 1) and hue (kind 2, degrees) filters. */
public class ExposureFilter extends ImageFilter {
    public final int kind;
    public final float value;

    public ExposureFilter(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        int a = c >>> 24;
        // Hue turns in HSV here, while GPUImage's hue filter rotates the colour in YIQ space.
        if (kind == 2) {
            float[] hsv = new float[3];
            Color.colorToHSV(c, hsv);
            hsv[0] = (hsv[0] + value) % 360f;
            return Color.HSVToColor(a, hsv);
        }
        float[] ch = {(c >> 16) & 255, (c >> 8) & 255, c & 255};
        for (int i = 0; i < 3; i++) {
            ch[i] = kind == 0 ? ch[i] * (float) Math.pow(2, value) : 255f * (float) Math.pow(ch[i] / 255f, value);
        }
        return argb(a, ch[0], ch[1], ch[2]);
    }
}
