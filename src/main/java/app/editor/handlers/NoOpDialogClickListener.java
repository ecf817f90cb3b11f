package app.editor.handlers;

import android.content.DialogInterface;

import com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    // No-op dialog click handler
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button behaves the same.
        int i2 = SaveShareimage.defaultValue;
    }
}
