/*
 * MaskActivity click handler. On action 0 it reuses or builds one spinner dialog kept in
 * DialogHolder's static field, shows it, then starts a BackgroundJob with code 1.
 * DialogHolder.hide, as used in BitmapResultCallback, is how the spinner gets taken down. Any
 * other action finishes the activity.
 */
package app.editor.handlers;

import androidx.core.content.ContextCompat;

import common.DialogHolder;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.calvidor.bike.photo.editor.ActivityUI.MaskActivity;

public final class ProgressDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MaskActivity activity;

    public ProgressDialogClickListener(MaskActivity maskActivity, int action) {
        this.action = action;
        this.activity = maskActivity;
    }

    // Action 0 shows the progress dialog and starts the background job; others close the activity
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                Dialog dialog = DialogHolder.dialog;
                MaskActivity activity = this.activity;
                // The dialog lives in DialogHolder. Later clicks on the same screen reuse it; a
                // screen opened again builds its own.
                if (dialog == null || dialog.getOwnerActivity() != activity) {
                    Dialog progressDialog = new Dialog(activity, 2131886834);
                    DialogHolder.dialog = progressDialog;
                    progressDialog.setOwnerActivity(activity);
                    ProgressBar progressBar = new ProgressBar(activity);
                    // -2 is WRAP_CONTENT for both sides, so the spinner keeps its natural size.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
                    progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, 2131099703), PorterDuff.Mode.MULTIPLY);
                    DialogHolder.dialog.addContentView(progressBar, layoutParams);
                    // Not cancelable: back presses and outside taps leave the dialog up until code
                    // dismisses it.
                    DialogHolder.dialog.setCancelable(false);
                }
                DialogHolder.dialog.show();
                // The dialog is shown before the job starts, so it stays visible for the whole
                // run. Each click starts another job.
                new BackgroundJob(activity, 1).execute(new Void[0]);
            }
            default -> activity.finish();
        }
    }
}
