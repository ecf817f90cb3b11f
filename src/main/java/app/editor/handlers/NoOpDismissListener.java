/*
 * Dismiss listener that accepts the closing dialog and takes no action at all.
 */
package app.editor.handlers;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    // No-op dialog dismiss listener
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
