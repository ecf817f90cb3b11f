package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * Declaration standing for AppCompat's SupportActionModeWrapper with the wrapped action mode readable (mWrappedObject, package-private there). Only the members the code uses.
 */
public class SupportActionMode extends SupportActionModeWrapper {
    public final ActionMode actionMode;

    public SupportActionMode(Context context, ActionMode actionMode) {
        super(context, actionMode);
        this.actionMode = actionMode;
    }
}
