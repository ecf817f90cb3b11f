package app.editor.handlers;

import android.content.DialogInterface;

import com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    // No-op dialog dismiss listener
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Whatever dialog fires this, no state changes here.
        int i = SaveShareimage.defaultValue;
    }
}
