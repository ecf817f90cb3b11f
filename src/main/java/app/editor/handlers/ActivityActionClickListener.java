/*
 * Click handler bound to a FrontActivity. Whatever action value it is built with, every click ends
 * in the same call to the activity's openPlayStore method.
 */
package app.editor.handlers;

import android.view.View;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final int action;
    public final FrontActivity activity;

    public ActivityActionClickListener(FrontActivity frontActivity, int action) {
        this.action = action;
        activity = frontActivity;
    }

    @Override
    public final void onClick(View view) {
        FrontActivity activity = this.activity;
        // Cases 0, 1 and the default run identical calls, so the action value does not change the
        // outcome.
        switch (this.action) {
            case 0 -> activity.openPlayStore();
            case 1 -> activity.openPlayStore();
            default -> activity.openPlayStore();
        }
    }
}
