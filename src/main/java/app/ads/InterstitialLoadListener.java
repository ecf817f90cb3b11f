/*
 * Keeps AppConfig's interstitialAd in step with load results. A loaded InterstitialLoader is
 * stored on success and the field is cleared on failure, so a failed reload also drops any earlier
 * ad.
 */
package app.ads;

import app.adkit.AdFailure;
import config.AppConfig;
import app.interstitial.InterstitialLoader;
import app.loading.LoadCallback;

public final class InterstitialLoadListener extends LoadCallback {
    public final AppConfig owner;

    public InterstitialLoadListener(AppConfig appConfig) {
        this.owner = appConfig;
    }

    @Override
    public final void onLoadFailed(AdFailure error) {
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialLoader interstitial = (InterstitialLoader) obj;
        this.owner.interstitialAd = interstitial;
    }
}
