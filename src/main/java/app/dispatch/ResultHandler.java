/*
 * Turns a segmentation mask into a transparent cut-out of the photo. onSuccess scales the photo to
 * the mask's size so that each pixel pairs with one float of the mask buffer, then publishes the
 * result through the static Util.FaceBitmap, hides the shared dialog and finishes the screen.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.google.android.gms.tasks.OnSuccessListener;

import java.nio.ByteBuffer;

import common.DialogHolder;
import mask.SegmentationMask;

/**
 * Kind 10: the segmentation result of the cut screen. The photo's alpha is scaled by the mask's
 * confidence per pixel; the cut-out goes to Util.FaceBitmap, and the screen returns RESULT_OK.
 */
public final class ResultHandler implements OnSuccessListener<SegmentationMask> {
    public final int kind;
    public final Activity activity;
    public final Bitmap bitmap;

    public ResultHandler(int kind, Activity activity, Bitmap bitmap, boolean marker) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(SegmentationMask mask) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = mask.getBuffer();
        // Rewinding starts the read at the first float, so pixel i always pairs with float i even
        // if the buffer was read before.
        buffer.rewind();
        for (int i = 0; i < pixels.length; i++) {
            float confidence = buffer.getFloat();
            // Confidence is clamped to 0..1 before scaling. For example, alpha 255 with confidence
            // 0.4 gives 102, and a confidence of 1.3 keeps 255.
            int alpha = (int) ((pixels[i] >>> 24) * Math.max(0f, Math.min(1f, confidence)));
            pixels[i] = (alpha << 24) | (pixels[i] & 0xFFFFFF);
        }
        Bitmap cutOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cutOut.setPixels(pixels, 0, width, 0, 0, width, height);
        Util.FaceBitmap = cutOut;
        DialogHolder.hide();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
