package filters;

import android.graphics.ColorMatrix;

/** Stand-in for the GPU library's RGB filter: scales each colour channel. */
public class ColorScaleFilter extends ImageFilter {
    public final float red, green, blue;

    public ColorScaleFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected ColorMatrix colorMatrix() {
        ColorMatrix m = new ColorMatrix();
        m.setScale(red, green, blue, 1);
        return m;
    }
}
