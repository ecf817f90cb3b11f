package common;

import android.app.Dialog;

/**
 * The one shared progress dialog.
 */
public class DialogHolder {

    public static Dialog dialog;

    /** Dismisses the shared dialog, if it shows, and forgets it. */
    public static void hide() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialog = null;
        }
    }
}
