package adrequest;

import android.view.View;

import app.media.LoadedNativeAd;
import app.media.NativeAdLoadedListener;
import app.ui.AdInsertAdapter;

import nativeads.NativeAdViewHolder;

/**
 * Native-ad listener of one ad row of AdInsertAdapter mode 1: shows the loaded ad in the row's
 * template view.
 */
public final class NativeAdCallback implements NativeAdLoadedListener {
    public final AdInsertAdapter adapter;
    public final NativeAdViewHolder holder;

    public NativeAdCallback(AdInsertAdapter adapter, NativeAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void populateNativeAd(LoadedNativeAd ad) {
        holder.templateView.setNativeAd(ad);
        holder.templateView.setVisibility(View.VISIBLE);
        holder.adContainer.setVisibility(View.VISIBLE);
        holder.adLoaded = true;
    }
}
