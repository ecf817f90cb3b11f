/*
 * Handles the two buttons of FrontActivity's exit dialog. Action 0 ends the app's activities and
 * closes the dialog. Any other action opens the app's store page and then closes the dialog.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

public final class ExitOrRateClickListener implements View.OnClickListener {
    public final int action;
    public final FrontActivity activity;
    public final Dialog dialog;

    public ExitOrRateClickListener(FrontActivity frontActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = frontActivity;
        this.dialog = dialog;
    }

    // Exit button
    // Rate us button
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                this.activity.finishAffinity();
                dialog.dismiss();
            }
            default -> {
                FrontActivity activity = this.activity;
                try {
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, " unable to find this app", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        }
    }
}
