/*
 * Routes full-screen ad content callbacks to one of two owners chosen by the constructor. Kind 0
 * drives the app-open ad cycle of an AppOpenAdManager, and kind 1 relays opened and closed events
 * to a mediation listener. For kind 0, onShown raises the shared static showing flag. onDismissed
 * drops the spent ad, lowers the flag and asks the manager to load the next one. onFinished does
 * nothing for either kind.
 */
package app.ads;

import android.os.RemoteException;

import app.adkit.ScreenContentCallback;
import app.media.Logger;
import app.media.MediationBridge;
import app.media.MediationListener;
import app.mediation.MediationCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;

public final class AdEventForwarder extends ScreenContentCallback {
    public final int kind;
    public final Object owner;

    public AdEventForwarder(AppOpenAdManager appOpenAdManager) {
        super();
        this.kind = 0;
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                // The ad is cleared before loadAd runs because loadAd only requests a new ad when
                // appOpenAd is null or stale.
                appOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd();
                return;
            default:
                MediationBridge bridge = (MediationBridge) ((MediationCallback) this.owner);
                bridge.getClass();
                // Kind 1 paths must run on the main thread, and this check comes before the
                // listener call. A RemoteException from the listener is logged, not rethrown.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Logger.debug("Adapter called onAdClosed.");
                try {
                    ((MediationListener) bridge.listener).onClosed();
                    return;
                } catch (RemoteException e) {
                    Logger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager.isShowingAd = true;
                return;
            default:
                MediationBridge bridge = (MediationBridge) ((MediationCallback) this.owner);
                bridge.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Logger.debug("Adapter called onAdOpened.");
                try {
                    ((MediationListener) bridge.listener).onOpened();
                    return;
                } catch (RemoteException e) {
                    Logger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    /**
     * In kind 1, owner holds the callback, and onDismissed and onShown cast it to MediationBridge,
     * so it must be one.
     */
    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationCallback callback) {
        super();
        this.kind = 1;
        this.owner = callback;
    }
}
