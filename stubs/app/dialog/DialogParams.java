package app.dialog;

import android.content.DialogInterface;

/**
 * Declaration of the AppCompat alert dialog's list parameters (AlertController.AlertParams, whose
 * fields are internal to the library): the list click listener and the single-choice flag.
 */
public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean singleChoice;
}
