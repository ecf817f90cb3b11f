package filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in for the GPU image-filter library's base filter (GPUImage cannot render on these
 * machines): each filter works on the bitmap's pixels on the CPU, by a colour matrix, a 3x3
 * kernel or a per-pixel function.
 */
public abstract class ImageFilter {

    protected ColorMatrix colorMatrix() {
        return null;
    }

    protected float[] kernel() {
        return null;
    }

    protected int pixel(int argb, int x, int y, int w, int h) {
        return argb;
    }

    /**
     * Filters on the CPU, unlike GPUImage's shaders: a colour matrix wins over a kernel, and a
     * kernel over pixel(), so a subclass should override only one.
     */
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ColorMatrix cm = colorMatrix();
        if (cm != null) {
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            new Canvas(out).drawBitmap(src, 0, 0, paint);
            return out;
        }
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] res = new int[w * h];
        float[] k = kernel();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                res[y * w + x] = k == null ? pixel(px[y * w + x], x, y, w, h) : convolve(px, x, y, w, h, k);
            }
        }
        out.setPixels(res, 0, w, 0, 0, w, h);
        return out;
    }

    static int convolve(int[] px, int x, int y, int w, int h, float[] k) {
        float r = 0, g = 0, b = 0;
        for (int j = -1; j <= 1; j++) {
            for (int i = -1; i <= 1; i++) {
                int c = px[Math.min(h - 1, Math.max(0, y + j)) * w + Math.min(w - 1, Math.max(0, x + i))];
                float f = k[(j + 1) * 3 + i + 1];
                r += f * ((c >> 16) & 255);
                g += f * ((c >> 8) & 255);
                b += f * (c & 255);
            }
        }
        return argb(px[y * w + x] >>> 24, r, g, b);
    }

    static int argb(int a, float r, float g, float b) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    static float lum(int c) {
        return 0.299f * ((c >> 16) & 255) + 0.587f * ((c >> 8) & 255) + 0.114f * (c & 255);
    }
}
