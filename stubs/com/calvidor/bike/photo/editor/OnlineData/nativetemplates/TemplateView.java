package com.calvidor.bike.photo.editor.OnlineData.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.LoadedNativeAd;

/**
 * Stand-in for the native-ad template view (outside sample code that lays out a native ad): a
 * FrameLayout that keeps the ad bound to it.
 */
public class TemplateView extends FrameLayout {
    public LoadedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(LoadedNativeAd ad) {
        this.nativeAd = ad;
    }
}
