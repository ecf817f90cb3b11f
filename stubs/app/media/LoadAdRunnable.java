package app.media;

import android.os.RemoteException;

import adclient.RequestParcels;

import app.adrequest.AdRequestSpec;

import nativeads.NativeAdLoader;

/**
 * Stand-in for the Mobile Ads SDK's background load task (kind 16: a native load; also
 * adsupport.BackgroundLoadTask in some files).
 */
public final class LoadAdRunnable implements Runnable {
    public final NativeAdLoader loader;
    public final int kind;
    public final AdRequestSpec request;

    public LoadAdRunnable(NativeAdLoader loader, int kind, AdRequestSpec request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(RequestParcels.create(loader.context, request));
        } catch (RemoteException e) {
            Logger.warn("Failed to load ad.", e);
        }
    }
}
