package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.editor.handlers.EditorTask;

/**
 * Blurs a bitmap by radius (1..25 px) off the main thread and shows the result in an ImageView
 * (EditorTask mode 2).
 */
public class BlurTask {
    public float radius;
    public boolean enabled = true;
    public Context context;
    public Bitmap bitmap;

    public void applyTo(ImageView view) {
        new EditorTask(this, view).execute();
    }

    /** Box blur, three passes (close to a Gaussian of the radius); null without a bitmap. */
    public Bitmap render() {
        if (bitmap == null) {
            return null;
        }
        int r = Math.max(0, Math.min(25, Math.round(radius)));
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!enabled || r == 0) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            blur(px, tmp, w, h, r, 1, w);
            blur(tmp, px, h, w, r, w, 1);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Running-sum blur of each line: n lines of len pixels, step between pixels, lineStep between lines. */
    private static void blur(int[] src, int[] dst, int len, int n, int r, int step, int lineStep) {
        for (int line = 0; line < n; line++) {
            int base = line * lineStep;
            long[] sum = new long[4];
            for (int k = -r; k <= r; k++) {
                add(sum, src[base + Math.min(len - 1, Math.max(0, k)) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                int d = 2 * r + 1;
                dst[base + i * step] = (int) (sum[0] / d) << 24 | (int) (sum[1] / d) << 16 | (int) (sum[2] / d) << 8 | (int) (sum[3] / d);
                add(sum, src[base + Math.min(len - 1, i + r + 1) * step], 1);
                add(sum, src[base + Math.max(0, i - r) * step], -1);
            }
        }
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 255);
        sum[2] += sign * ((c >> 8) & 255);
        sum[3] += sign * (c & 255);
    }
}
