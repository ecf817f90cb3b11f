/*
 * On click, runs a Dexter check of the FrontActivity's permission list. Results go to
 * PermissionListener code 1 and errors go to MultiCallbackHolder code 11.
 */
package app.editor.handlers;

import android.view.View;

import app.dispatch.MultiCallbackHolder;

import com.karumi.dexter.Dexter;
import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final FrontActivity activity;

    public StoragePermissionClickListener(FrontActivity frontActivity) {
        this.activity = frontActivity;
    }

    // Another button that requests the activity's permissions
    @Override
    public final void onClick(View view) {
        FrontActivity activity = this.activity;
        // onSameThread delivers Dexter's callbacks on the calling thread, which for a click is the
        // UI thread.
        Dexter.withContext(activity).withPermissions(activity.permissions).withListener(new PermissionListener(1, this)).withErrorListener(new MultiCallbackHolder(this, 11)).onSameThread().check();
    }
}
