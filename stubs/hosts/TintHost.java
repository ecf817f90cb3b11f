package hosts;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration standing for androidx.vectordrawable's AnimatedVectorDrawableCompat with its animation callbacks (private there). Only the members the code uses.
 */
public class TintHost {
    public final List entries = new ArrayList();
    public Drawable drawable;
}
