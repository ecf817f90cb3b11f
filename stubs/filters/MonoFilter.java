package filters;

import android.graphics.ColorMatrix;

/** Stand-in for the GPU library's monochrome filter: the luminance tinted by the given RGBA colour. */
public class MonoFilter extends ImageFilter {
    public final float[] color;

    public MonoFilter(float[] color) {
        this.color = color;
    }

    @Override
    protected ColorMatrix colorMatrix() {
        float[] m = new float[20];
        for (int row = 0; row < 3; row++) {
            m[row * 5] = 0.299f * color[row];
            m[row * 5 + 1] = 0.587f * color[row];
            m[row * 5 + 2] = 0.114f * color[row];
        }
        m[18] = 1;
        return new ColorMatrix(m);
    }
}
