/*
 * Shows an app-open ad whenever the process comes to the foreground if a loaded ad is no older
 * than four hours, and otherwise loads one. It observes the process lifecycle for ON_START. On
 * Android Q and later it also receives activity callbacks, which track the activity the ad is
 * shown over. AdLoadListener fills appOpenAd and loadTimeMillis. AdEventForwarder sets the static
 * isShowingAd flag while the ad is on screen and triggers the next load when it closes.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

import app.adrequest.AdRequestSpec;
import config.AppConfig;
import app.dispatch.MultiCallbackHolder;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import app.lifecycle.ProcessOwner;
import app.media.OpenAd;

import java.util.Date;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public final FrontActivity activity;

    public AdLoadListener appOpenLoader;

    public OpenAd appOpenAd = null;
    /**
     * The flag is static, so every manager instance shares it.
     */
    public static boolean isShowingAd = false;
    public long loadTimeMillis = 0;

    public AppOpenAdManager(FrontActivity activity) {
        this.activity = activity;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            this.activity.registerActivityLifecycleCallbacks(this);
        }
        ProcessOwner.instance.registry.addObserver(this);
    }

    // a loaded ad is reused for up to four hours
    public final void loadAd() {
        // 14400000 ms is 4 hours. For example, an ad loaded 5 hours ago is refetched, while one
        // loaded 3 hours ago is kept and nothing is requested.
        if (this.appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            this.appOpenLoader = new AdLoadListener(this);
            MultiCallbackHolder multiCallback = new MultiCallbackHolder(19);
            AdRequestSpec adRequest = new AdRequestSpec(multiCallback);
            String localAdId = AppConfig.appOpenId;
            AdLoadListener localAdLoadCallback = this.appOpenLoader;
            OpenAd.load(this.activity, localAdId, adRequest, localAdLoadCallback);
            System.out.getClass();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A fresh ad that is not already showing is shown. Otherwise loadAd runs, and it does
        // nothing when the ad is on screen but still fresh.
        if (!isShowingAd && this.appOpenAd != null && new Date().getTime() - this.loadTimeMillis < 14400000) {
            AdEventForwarder adEventForwarder = new AdEventForwarder(this);
            OpenAd appOpenAd = this.appOpenAd;
            appOpenAd.contentHolder.contentCallback = adEventForwarder;
            appOpenAd.show(this.currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, not only the current one.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
