/*
 * On click, asks Dexter to check the FrontActivity's permissions. Results go to PermissionListener
 * code 2 and errors go to ActivityCallback code 11.
 */
package app.editor.handlers;

import android.view.View;

import callbacks.ActivityCallback;

import com.karumi.dexter.Dexter;
import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final FrontActivity activity;

    public CameraPermissionClickListener(FrontActivity frontActivity) {
        this.activity = frontActivity;
    }

    // Third button that requests the activity's permissions
    @Override
    public final void onClick(View view) {
        FrontActivity activity = this.activity;
        // onSameThread makes Dexter deliver its callbacks on the thread that called check, which
        // for a click is the UI thread.
        Dexter.withContext(activity).withPermissions(activity.permissions).withListener(new PermissionListener(2, this)).withErrorListener(new ActivityCallback(this, 11)).onSameThread().check();
    }
}
