package app.imaging;

import android.graphics.Bitmap;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * The input image (InputImage.fromBitmap).
 */
public final class InputImages {
    public final Bitmap bitmap;

    private InputImages(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImages fromBitmap(Bitmap bitmap) {
        return new InputImages(bitmap);
    }
}
