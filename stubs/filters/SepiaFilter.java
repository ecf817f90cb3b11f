package filters;

import android.graphics.ColorMatrix;

/** Stand-in for the GPU library's sepia-tone filter. */
public class SepiaFilter extends ImageFilter {
    /**
     * Always full strength here, while GPUImage's sepia takes an intensity.
     */
    @Override
    protected ColorMatrix colorMatrix() {
        return new ColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
    }
}
