/*
 * Reacts to an interstitial leaving the screen by clearing AppConfig's stored ad. It then runs the
 * pending dismiss callback once and clears it.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import app.adkit.ScreenContentCallback;
import config.AppConfig;
import actions.ViewPostTask;

public final class InterstitialDismissListener extends ScreenContentCallback {
    public final Activity activity;
    public final AppConfig owner;

    public InterstitialDismissListener(AppConfig appConfig, Activity activity) {
        this.owner = appConfig;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        this.owner.interstitialAd = null;
        DismissCallback dismissCallback = (DismissCallback) this.owner.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.dismiss();
            this.owner.dismissCallback = null;
        }
        // Only dismissal, not onFinished, schedules a ViewPostTask with code 14 after 10,000 ms.
        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread.
        new Handler().postDelayed(new ViewPostTask(this, 14), 10000);
    }

    @Override
    public final void onFinished() {
        this.owner.interstitialAd = null;
        DismissCallback dismissCallback = (DismissCallback) this.owner.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.dismiss();
            this.owner.dismissCallback = null;
        }
    }
}
