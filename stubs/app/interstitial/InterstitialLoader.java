package app.interstitial;

import android.app.Activity;
import android.content.Context;

import app.adkit.AdFailure;
import app.adkit.ScreenContentCallback;
import app.adrequest.AdRequestSpec;
import app.loading.LoadCallback;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad (app.interstitial.InterstitialHandle in some
 * files): load answers "no ad" through the callback's onLoadFailed, so no instance is handed out;
 * an instance, if one were, shows by reporting shown and then dismissed.
 */
public class InterstitialLoader {
    public ScreenContentCallback contentCallback;

    public static void load(Context context, String unitId, AdRequestSpec request, LoadCallback callback) {
        AdFailure.answerNoAd(unitId, callback::onLoadFailed);
    }

    public void setFullScreenContentCallback(ScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        ScreenContentCallback callback = this.contentCallback;
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
