package filters;

import android.graphics.Bitmap;

/** Stand-in for the GPU library's sketch filter: dark lines where the luminance changes, on white. */
public class SketchFilter extends ImageFilter {
    @Override
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] res = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Uses central differences of the four direct neighbours, where GPUImage's sketch
                // applies a Sobel operator over all eight.
                float gx = lum(px[y * w + Math.min(w - 1, x + 1)]) - lum(px[y * w + Math.max(0, x - 1)]);
                float gy = lum(px[Math.min(h - 1, y + 1) * w + x]) - lum(px[Math.max(0, y - 1) * w + x]);
                float v = 255 - (float) Math.hypot(gx, gy);
                res[y * w + x] = argb(px[y * w + x] >>> 24, v, v, v);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(res, 0, w, 0, 0, w, h);
        return out;
    }
}
