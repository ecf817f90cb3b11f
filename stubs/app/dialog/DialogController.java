package app.dialog;

import android.app.Dialog;

/** Declaration of the AppCompat alert dialog's controller (AlertController, internal to the library): its dialog. */
public class DialogController {
    public Dialog dialog;
}
