/*
 * Receives the result of an app-open ad load for an AppOpenAdManager. On success it stores the ad
 * and the current time there, which the manager's four-hour freshness checks read later. On
 * failure it leaves the manager's state unchanged.
 */
package app.ads;

import java.io.PrintStream;
import java.util.Date;
import java.util.Objects;

import app.adkit.AdFailure;
import app.loading.LoadCallback;
import app.media.OpenAd;

public final class AdLoadListener extends LoadCallback {
    public final AppOpenAdManager owner;

    public AdLoadListener(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onLoadFailed(AdFailure error) {
        PrintStream out = System.out;
        Objects.toString(error.description);
        out.getClass();
    }

    @Override
    public final void onLoaded(Object obj) {
        OpenAd ad = (OpenAd) obj;
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.loadTimeMillis = new Date().getTime();
        System.out.getClass();
    }
}
