/*
 * Dialog button listener whose onClick ignores both the dialog and the button index.
 */
package app.editor.handlers;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    // No-op dialog click handler
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
