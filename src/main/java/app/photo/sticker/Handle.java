package app.photo.sticker;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A handle icon of an ImageStickerView: its drawable at intrinsic size, the centre where it was last
 * placed, the radius of the disc drawn under it, and the matrix that turns and places it.
 */
public final class Handle {
    public final Drawable drawable;
    public final int width;
    public final int height;
    public final Rect bounds;
    public final Matrix matrix = new Matrix();
    public float radius;
    public float x;
    public float y;

    public Handle(Drawable drawable) {
        this.drawable = drawable;
        this.width = drawable.getIntrinsicWidth();
        this.height = drawable.getIntrinsicHeight();
        this.bounds = new Rect(0, 0, width, height);
        this.radius = width / 2f;
    }
}
