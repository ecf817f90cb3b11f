package common;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adrequest.AdRequestSpec;
import app.ads.AdListenerWrapper;
import app.ads.ReadyCallback;

import banner.BannerAdHolder;
import base.AdRequestBuilder;
import config.AppConfig;

/**
 * Starts a screen's banner: the banner view goes into bannerFrame and loads the config's banner
 * unit; its listener shows adContainer on load, or on failure the custom promo layout, and then
 * runs readyCallback (the screen's own promo).
 */
public final class BannerLauncher {
    public static ReadyCallback readyCallback;

    private BannerLauncher() {
    }

    public static void launch(Activity activity, FrameLayout adContainer, LinearLayout customAdLayout,
                              FrameLayout bannerFrame, TextView adLabel, ReadyCallback callback) {
        readyCallback = callback;
        BannerAdHolder banner = new BannerAdHolder(activity);
        banner.setAdUnitId(AppConfig.bannerId);
        banner.setAdListener(new AdListenerWrapper(adContainer, customAdLayout, adLabel));
        bannerFrame.removeAllViews();
        bannerFrame.addView(banner);
        banner.loadAd(new AdRequestSpec(new AdRequestBuilder()));
    }
}
