package nativeads;

import android.content.Context;

import app.adkit.AdCallbacks;
import app.media.NativeAdLoadedListener;

/**
 * Stand-in for the Mobile Ads SDK's native ad loader builder (also adloading.NativeAdLoaderBuilder
 * in some files): collects the unit id and listeners for the loader it builds.
 */
public class NativeAdLoaderBuilder {
    public final Context context;
    public final NativeAdLoader.Service delegate;

    public NativeAdLoaderBuilder(Context context, String unitId) {
        this.context = context;
        this.delegate = new NativeAdLoader.Service(unitId);
    }

    public NativeAdLoaderBuilder setAdCallback(NativeAdLoadedListener listener) {
        delegate.adLoadedListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder setNativeAdListener(NativeAdLoadedListener listener) {
        return setAdCallback(listener);
    }

    public NativeAdLoaderBuilder setListener(AdCallbacks listener) {
        delegate.adListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder setAdListener(AdCallbacks listener) {
        return setListener(listener);
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, delegate);
    }
}
