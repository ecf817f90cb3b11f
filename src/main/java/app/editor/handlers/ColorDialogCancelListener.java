/*
 * Handles a dialog button press by mode: modes 0 and 1 do nothing and leave the dialog as it is,
 * and any other mode cancels the dialog.
 */
package app.editor.handlers;

import android.content.DialogInterface;

public final class ColorDialogCancelListener implements DialogInterface.OnClickListener {
    public final int mode;
    public ColorDialogCancelListener(int mode){
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
            case 1: {
                break;
            }

            default: {
                dialog.cancel();
            }
        }
    }
}
