/*
 * Runnable that acts for a splash activity held by its AppsCallback owner. Action 0 passes that
 * activity to the AppConfig singleton's start together with a MultiCallbackHolder code 16. Any
 * other action launches FrontActivity, finishes the splash and fades between the two.
 */
package app.editor.handlers;

import android.content.Intent;

import app.dispatch.MultiCallbackHolder;
import config.AppConfig;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

public final class DelayedNavigationTask implements Runnable {
    public final int action;
    public final AppsCallback owner;

    public DelayedNavigationTask(AppsCallback callback, int action) {
        this.action = action;
        owner = callback;
    }

    // Action 0 starts the manager for the splash screen; others open FrontActivity
    @Override
    public final void run() {
        int i = action;

        switch (i) {
            case 0 -> AppConfig.getInstance().start(this.owner.splash, new MultiCallbackHolder(this, 16));
            default -> {
                AppsCallback callback = owner;
                Intent intent = new Intent(callback.splash, FrontActivity.class);
                callback.splash.startActivity(intent);
                callback.splash.finish();
                // The transition override comes right after startActivity and finish, because
                // Android applies it only immediately after one of those calls.
                callback.splash.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }
}
