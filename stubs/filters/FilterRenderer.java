package filters;

import android.graphics.Bitmap;

/**
 * Stand-in for the GPU image renderer (GPUImage: setFilter / getBitmapWithFilterApplied), which
 * cannot render on these machines: it applies the set filter to a bitmap on the CPU.
 */
public class FilterRenderer {
    private ImageFilter filter;

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap applyFilter(Bitmap bitmap) {
        return filter == null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : filter.apply(bitmap);
    }
}
