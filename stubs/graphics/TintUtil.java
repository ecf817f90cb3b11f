package graphics;

import android.content.res.ColorStateList;

import androidx.core.graphics.drawable.DrawableCompat;

import hosts.TintHost;

/**
 * Declaration standing for androidx.core's DrawableCompat.setTintList / setTint, applied to the host's drawable. Only the members the code uses.
 */
public final class TintUtil {
    private TintUtil() {
    }

    public static void setTintList(TintHost host, ColorStateList tint) {
        if (host.drawable != null) {
            DrawableCompat.setTintList(host.drawable, tint);
        }
    }

    public static void setTint(TintHost host, int tint) {
        if (host.drawable != null) {
            DrawableCompat.setTint(host.drawable, tint);
        }
    }
}
