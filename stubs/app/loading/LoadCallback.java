package app.loading;

import app.adkit.AdFailure;

/**
 * Stand-in for the Mobile Ads SDK's load callback of full-screen ads (app-open, interstitial):
 * onLoaded gets the ad, onLoadFailed the error.
 */
public abstract class LoadCallback {
    public void onLoadFailed(AdFailure error) {
    }

    public void onLoaded(Object ad) {
    }
}
