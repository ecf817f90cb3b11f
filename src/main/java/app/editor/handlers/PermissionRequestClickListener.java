/*
 * On click, runs a Dexter check of the FrontActivity's permission list. Results go to
 * PermissionListener code 0 and errors go to MultiCallbackHolder code 10.
 */
package app.editor.handlers;

import android.view.View;

import app.dispatch.MultiCallbackHolder;

import com.karumi.dexter.Dexter;
import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final FrontActivity activity;

    public PermissionRequestClickListener(FrontActivity frontActivity) {
        this.activity = frontActivity;
    }

    // Button that requests the activity's permissions
    @Override
    public final void onClick(View view) {
        FrontActivity activity = this.activity;
        // Only these listener codes set this button apart from the other permission buttons.
        Dexter.withContext(activity).withPermissions(activity.permissions).withListener(new PermissionListener(0, this)).withErrorListener(new MultiCallbackHolder(this, 10)).onSameThread().check();
    }
}
