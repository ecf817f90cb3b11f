package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.media.LoadedNativeAd;

/**
 * Stand-in for the Mobile Ads SDK's native ad view (layouts name it so): a FrameLayout that
 * remembers its asset views and the ad bound to it.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView;
    private LoadedNativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setPriceView(View view) { priceView = view; }
    public View getPriceView() { return priceView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getStarRatingView() { return starRatingView; }
    /**
     * Only keeps the ad in this stub, unlike the Mobile Ads SDK, where binding an ad to the view
     * makes its asset views report clicks and impressions.
     */
    public void setNativeAd(LoadedNativeAd ad) { nativeAd = ad; }
    public LoadedNativeAd getNativeAd() { return nativeAd; }
}
