/*
 * Handles a button click in a dialog shown over a BikeEditorActivity, with the mode given to the
 * constructor choosing the action. Mode 0 clears the activity's editingText flag, mode 1 also
 * finishes the activity, and any other mode starts a new EditorTask on the activity; every mode
 * dismisses the dialog.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.view.View;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;

public final class BikeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BikeEditorActivity activity;
    public final Dialog dialog;

    public BikeDialogClickListener(BikeEditorActivity activity, Dialog dialog, int mode){
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0: {
                // Clearing editingText makes the next text confirmation build a new sticker instead
                // of restyling one.
                activity.editingText = false;
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                activity.finish();
                break;
            }

            default: {
                new EditorTask(activity).execute();
                dialog.dismiss();
            }

        }
    }
}
