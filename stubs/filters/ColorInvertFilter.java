package filters;

import android.graphics.ColorMatrix;

/** Stand-in for the GPU library's grayscale (kind 1) and colour-invert (kind 0) filters. */
public class ColorInvertFilter extends ImageFilter {
    public final int kind;

    public ColorInvertFilter(int kind) {
        this.kind = kind;
    }

    @Override
    protected ColorMatrix colorMatrix() {
        ColorMatrix m = new ColorMatrix();
        // Unlike GPUImage, which has two separate filter classes, here any kind except 1 inverts.
        if (kind == 1) {
            m.setSaturation(0);
        } else {
            m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        }
        return m;
    }
}
