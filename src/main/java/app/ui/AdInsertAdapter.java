/*
 * Serves one of two lists depending on mode. Mode 0 shows an ArrayList of AppInfo as
 * title-and-icon rows. Mode 1 wraps a SuitAdapter and inserts a native ad row after every interval
 * data rows, giving those rows view type 900 and mapping each other position back to the wrapped
 * adapter's index before delegating creation, binding and most lifecycle calls to it. Ad rows
 * start an ad request when bound, unless one already loaded and reload isn't forced.
 */
package app.ui;

import app.adsinit.AdsSettings;
import app.adrequest.AdRequestSpec;
import adclient.RequestParcels;

import nativeads.NativeAdLoader;
import nativeads.NativeAdLoaderBuilder;

import base.AdRequestBuilder;
import adrequest.NativeAdCallback;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppInfo;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.AdFailureListener;
import app.adcore.AdExecutors;
import app.adcore.Flags;
import app.adcore.InitSwitches;
import app.adcore.FlagKey;
import app.media.LoadAdRunnable;
import app.media.Logger;
import app.media.ParcelableFormat;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.OnlineData.nativetemplates.TemplateView;

import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nativeads.AdapterDataForwarder;
import nativeads.NativeAdSettings;
import nativeads.NativeAdViewHolder;


public final class AdInsertAdapter extends RecyclerView.Adapter
{
    /**
     * 0 for the app list built by the no-argument constructor, 1 for the ad wrapper built from
     * NativeAdSettings; every override branches on it.
     */
    public final int mode;
    /**
     * In mode 1 the NativeAdSettings; in mode 0 the Context taken from the parent in
     * onCreateViewHolder, which binding then hands to Glide.
     */
    public Object config;
    /**
     * In mode 1 the wrapped SuitAdapter; in mode 0 an ArrayList of AppInfo that the caller must
     * set before the list is first counted, since the no-argument constructor leaves it null.
     */
    public Object data;

    public AdInsertAdapter()
    {
        mode = 0;
    }

    @Override
    public final int getItemCount()
    {
        switch (mode) {
            case 1:
                NativeAdSettings adConfig = (NativeAdSettings) config;
                // settings.adapter is cast to SuitAdapter here, so mode 1 works only when the
                // wrapped adapter is one.
                int count = ((List) ((SuitAdapter) data).list).size();
                // Adds one ad per full group of interval items: 7 items with interval 3 give 7 / 3
                // = 2 ads, so 9 rows. interval must be positive, since 0 would throw
                // ArithmeticException.
                return count / adConfig.interval + count;
            default:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        switch (mode) {
            case 1:
                NativeAdSettings adConfig = (NativeAdSettings) config;

                // every (interval + 1)-th position holds an ad
                int positionWithAd = position + 1;

                int viewType;
                // With interval 3, positions 3 and 7 are ads because position + 1 is then a
                // multiple of 4.
                if (positionWithAd % (adConfig.interval + 1) == 0) {
                    viewType = 900;
                }
                else {
                    // Counts the ads above this row: position 5 gives 6 / 4 = 1, so it maps to
                    // data index 4.
                    int adsBefore = (positionWithAd / (adConfig.interval + 1));
                    int positionWithoutAd = position - adsBefore;
                    viewType = ((SuitAdapter) data).getItemViewType(positionWithoutAd);
                }
                return  viewType;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position)
    {
        switch (mode) {
            case 1:
                return ((SuitAdapter) data).getItemId(position);
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        switch (mode) {
            case 1:
                ((SuitAdapter) data).onAttachedToRecyclerView(recyclerView);
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        switch (mode) {
            case 1:
                ((SuitAdapter) data).onDetachedFromRecyclerView(recyclerView);
                return;
            default:
                super.onDetachedFromRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder)
    {
        switch (mode) {
            case 1:
                return ((SuitAdapter) data).onFailedToRecycleView(holder);
            default:
                return super.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        switch (mode) {
            case 1:
                ((SuitAdapter) data).getClass();
                return;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        switch (mode) {
            case 1:
                ((SuitAdapter) data).onViewAttachedToWindow(holder);
                return;
            default:
                super.onViewAttachedToWindow(holder);
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
        switch (mode) {
            case 1:
                ((SuitAdapter) data).onViewDetachedFromWindow(holder);
                return;
            default:
                super.onViewDetachedFromWindow(holder);
                return;
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        // In mode 1 the RecyclerView's observer is attached to the wrapped adapter, so change
        // notifications come from it rather than from this wrapper.
        switch (mode) {
            case 1:
                ((SuitAdapter) data).registerAdapterDataObserver(observer);
                return;
            default:
                super.registerAdapterDataObserver(observer);
                return;
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds)
    {
        // In mode 1 the flag is set on the wrapped adapter, not on this one.
        switch (mode) {
            case 1:
                ((SuitAdapter) data).setHasStableIds(hasStableIds);
                return;
            default:
                super.setHasStableIds(hasStableIds);
                return;
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        switch (mode) {
            case 1:
                ((SuitAdapter) data).unregisterAdapterDataObserver(observer);
                return;
            default:
                super.unregisterAdapterDataObserver(observer);
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (mode) {
            case 1:
                int viewType = getItemViewType(position);
                NativeAdSettings adConfig = (NativeAdSettings) config;

                // Ad rows request an ad only when the settings force reload or the holder has none
                // loaded; otherwise the current ad stays.
                if (viewType == 900) {
                    NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                    if (adConfig.alwaysReload || !adHolder.adLoaded) {
                        // The loader is built from the ad container's context and the configured
                        // ad unit, with this adapter and the holder given to the success callback.
                        NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(adHolder.adContainer.getContext(), adConfig.adUnitId);
                        builder.setNativeAdListener(new NativeAdCallback(this, adHolder));
                        builder.setAdListener(new AdFailureListener(adHolder, 3));
                        try {
                            // A RemoteException while setting options is only logged, and the
                            // request still goes ahead.
                            builder.delegate.setNativeAdOptions(new ParcelableFormat(4, false, -1, false, 1, null, false, 0));
                        }
                        catch (RemoteException e) {
                            Logger.log(5);
                        }
                        NativeAdLoader adLoader = builder.build();
                        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                        ((HashSet) adRequestBuilder.testDeviceIds).add("B3EEABB8EE11C2BE770B684D95219ECB");
                        AdRequestSpec adRequest = new AdRequestSpec(adRequestBuilder);
                        Context context = adLoader.context;
                        // Flags are initialised from the context before the switches and flag
                        // values below are read.
                        Flags.init(context);
                        // When the load switch and the background-loading flag are both on, the
                        // request runs on the background executor and bind returns at once;
                        // otherwise loadAd is called on the binding thread.
                        if (((Boolean) InitSwitches.loadAdSwitch.get()).booleanValue()) {
                            FlagKey flag = Flags.backgroundLoading;
                            if (((Boolean) AdsSettings.instance.flags.get(flag)).booleanValue()) {
                                AdExecutors.background.execute(new LoadAdRunnable(adLoader, 16, adRequest));
                                return;
                            }
                        }
                        try {
                            // A RemoteException is logged and the row is left without a new ad.
                            adLoader.delegate.loadAd(RequestParcels.create(context, adRequest));
                            return;
                        }
                        catch (RemoteException e) {
                            Logger.logError();
                            return;
                        }
                    }
                }
                else {
                    // Same mapping as getItemViewType: position 8 with interval 3 gives 9 / 4 = 2,
                    // so data index 6.
                    int offset = (position + 1) / (adConfig.interval + 1);
                    int dataPosition = position - offset;
                    ((SuitAdapter) data).onBindViewHolder(holder, dataPosition);
                }
                return;
            default:
                // Mode 0 rows show the app name and icon stored at this position.
                ThumbViewHolder viewHolder = (ThumbViewHolder) holder;
                TextView title = viewHolder.title;
                title.setText(((AppInfo) ((ArrayList) data).get(position)).appName);
                viewHolder.title.setSelected(true);
                // config holds the Context stored by onCreateViewHolder, which RecyclerView runs
                // before binding a new holder.
                RequestBuilder requestBuilder = Glide.with((Context) config)
                        .load(((AppInfo) ((ArrayList) data).get(position)).appIcon);
                ImageView thumbnail = viewHolder.thumbnail;
                requestBuilder.into(thumbnail);
                // The click listener captures this bind's position together with this adapter.
                thumbnail.setOnClickListener(new ActionClickListener(position, 13, this));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (mode) {
            case 1:
                RecyclerView.ViewHolder viewHolder;
                // Ad rows get a holder built from the configured item layout, with a fixed layout
                // added into the configured container and the template views looked up by id.
                if (viewType == 900) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    NativeAdSettings adConfig = (NativeAdSettings) this.config;
                    View adRootView = inflater.inflate(adConfig.itemLayoutId, parent, false);
                    ViewGroup adContainer = (ViewGroup) adRootView.findViewById(adConfig.adContainerId);
                    adContainer.addView((LinearLayout) inflater.inflate(2131492953, parent, false));
                    NativeAdViewHolder adHolder = new NativeAdViewHolder(adRootView);
                    viewHolder = adHolder;
                    adHolder.templateView = (TemplateView) adRootView.findViewById(2131296772);
                    adHolder.alternateTemplateView = (TemplateView) adRootView.findViewById(2131296770);
                    adHolder.extraTemplateView = (TemplateView) adRootView.findViewById(2131296771);
                    // A new holder starts with no ad, so its first bind requests one.
                    adHolder.adLoaded = false;
                    adHolder.adContainer = (LinearLayout) adRootView.findViewById(2131296774);
                } else {
                    // Every other view type is created by the wrapped adapter.
                    RecyclerView.ViewHolder dataHolder = ((SuitAdapter) data).onCreateViewHolder(parent, viewType);
                    return dataHolder;
                }
                return viewHolder;
            default:
            {
                View v = LayoutInflater.from(parent.getContext()).inflate(2131492955, parent, false);
                // Stores the parent's context for the Glide calls made while binding.
                this.config = parent.getContext();
                ThumbViewHolder thumbHolder = new ThumbViewHolder(v);
                thumbHolder.thumbnail = (ImageView) v.findViewById(2131296630);
                thumbHolder.title = (TextView) v.findViewById(2131297051);
            return thumbHolder;
            }
        }
    }

    /**
     * Registers an AdapterDataForwarder built with this wrapper on the wrapped adapter, so it
     * hears that adapter's changes.
     */
    public AdInsertAdapter(NativeAdSettings settings)
    {
        mode = 1;
        RecyclerView.Adapter wrapped = settings.adapter;
        data = wrapped;
        wrapped.registerAdapterDataObserver(new AdapterDataForwarder(this, 0));
        this.config = settings;
    }
}
