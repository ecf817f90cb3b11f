package filters;

import android.graphics.ColorMatrix;

/** Stand-in for the GPU library's haze filter: a light white veil over the image. */
public class HazeFilter extends ImageFilter {
    @Override
    protected ColorMatrix colorMatrix() {
        return new ColorMatrix(new float[]{0.8f, 0, 0, 0, 51, 0, 0.8f, 0, 0, 51, 0, 0, 0.8f, 0, 51, 0, 0, 0, 1, 0});
    }
}
