/*
 * Handles the buttons of a dialog in the suit editor. Action 1 closes both the dialog and the
 * activity; 0 clears editingText and closes only the dialog; any other value starts an
 * EditorImageTask for the activity and then closes the dialog.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.view.View;

import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;
    public final SuitEditorActivity activity;

    public DialogButtonListener(SuitEditorActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                // The dialog is dismissed before finish so it is not left attached to a window
                // that is going away.
                dialog.dismiss();
                activity.finish();
                break;

            case 0:
                // The edit flag is cleared and the dialog closed; the activity stays open.
                activity.editingText = false;
                dialog.dismiss();
                break;

            default:
                // The task receives the activity and an empty argument array; the dialog is
                // dismissed right after the call returns.
                new EditorImageTask(activity).execute(new Void[0]);
                dialog.dismiss();
                break;
        }
    }
}
