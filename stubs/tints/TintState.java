package tints;

import android.content.res.ColorStateList;

/**
 * Declaration standing for the tint state of a Material check box (buttonTintList and the current drawable state). Only the members the code uses.
 */
public class TintState {
    public ColorStateList tintList;
    public int[] drawableState;
}
