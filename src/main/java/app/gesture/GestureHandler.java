package app.gesture;

import android.view.GestureDetector;

/**
 * The gesture listener a view hands to its GestureDetector, by kind. Kind 1 (ImageStickerView) reacts
 * to no gesture: the sticker handles its touches itself.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object owner;

    public GestureHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
