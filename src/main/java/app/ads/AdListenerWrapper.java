/*
 * Adapts ad load and interaction callbacks in one of two modes fixed by the constructor. Kind 0
 * reuses its three fields for a banner's views: a load reveals the ad container, and a failure
 * swaps in the custom layout and then fires BannerLauncher's ready callback. Kind 1 wraps an
 * AdHost: on load or failure it first records the host's remote response details in the host's
 * response sink, then passes the event to the downstream callbacks in loader, which are read under
 * lock. Kind 1 forwards clicks, closes, impressions and opens the same way; kind 0 ignores them.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adkit.AdCallbacks;
import app.adkit.AdFailure;
import app.dispatch.ResponseSink;
import app.launch.AdHost;
import common.BannerLauncher;
import app.media.Logger;
import app.remote.RemoteAd;
import app.remote.ResponseDetails;

// kind 0 switches the given views; kind 1 reports the response and forwards to the loader
public final class AdListenerWrapper extends AdCallbacks {
    public final int kind;
    public final Object listener;
    /**
     * In kind 0 these three fields hold views: lock is the container, loader is the custom layout
     * and listener is the label. In kind 1, lock is a private monitor, listener is the AdHost and
     * loader holds the downstream callbacks.
     */
    public final Object lock;
    /**
     * This field is not final. In kind 1 loader starts out null, so events are dropped until a
     * downstream callback is assigned.
     */
    public Object loader;

    public AdListenerWrapper(FrameLayout adContainer, LinearLayout customAdLayout, TextView adLabel) {
        super();
        this.kind = 0;
        this.lock = adContainer;
        this.loader = customAdLayout;
        this.listener = adLabel;
    }

    @Override
    public void onClicked() {
        switch (this.kind) {
            case 1:
                // Every kind 1 read of loader synchronizes on lock, so a change made under that
                // monitor is seen before forwarding.
                synchronized (this.lock) {
                    AdCallbacks wrapper = (AdCallbacks) this.loader;
                    if (wrapper != null) {
                        wrapper.onClicked();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailedToLoad(AdFailure error) {
        switch (this.kind) {
            case 0:
                // Failure hides the ad label and shows the custom ad layout; view errors are printed
                // and do not stop the ready callback.
                try {
                    ((TextView) this.listener).setVisibility(View.GONE);
                    ((LinearLayout) this.loader).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ready callback is static and optional; when it is unset, a failure only
                // toggles the views.
                ReadyCallback callback = BannerLauncher.readyCallback;
                if (callback != null) {
                    callback.onReady();
                    return;
                }
                return;
            default:
                AdHost loader2 = (AdHost) this.listener;
                ResponseSink callback2 = (ResponseSink) loader2.responseSink;
                RemoteAd remote = (RemoteAd) loader2.remoteAd;
                // This variable holds response details. It stays null when there is no remote ad
                // or the remote call fails, and in that case null is passed to setResponse.
                ResponseDetails adError = null;
                if (remote != null) {
                    try {
                        adError = remote.fetchResponseInfo();
                    } catch (RemoteException e2) {
                        Logger.warn("#007 Could not call remote method.", e2);
                    }
                }
                // Recording happens before forwarding, so the sink already holds this load's
                // details when the downstream onFailedToLoad runs.
                callback2.setResponse(adError);
                synchronized (this.lock) {
                    AdCallbacks wrapper2 = (AdCallbacks) this.loader;
                    if (wrapper2 != null) {
                        wrapper2.onFailedToLoad(error);
                    }
                }
                return;
        }
    }

    @Override
    public void onClosed() {
        switch (this.kind) {
            case 1:
                synchronized (this.lock) {
                    AdCallbacks wrapper = (AdCallbacks) this.loader;
                    if (wrapper != null) {
                        wrapper.onClosed();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoaded() {
        switch (this.kind) {
            case 0:
                // Load shows the ad container and hides the custom ad layout and the label.
                try {
                    ((FrameLayout) this.lock).setVisibility(View.VISIBLE);
                    ((LinearLayout) this.loader).setVisibility(View.GONE);
                    ((TextView) this.listener).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                AdHost loader2 = (AdHost) this.listener;
                ResponseSink callback = (ResponseSink) loader2.responseSink;
                RemoteAd remote = (RemoteAd) loader2.remoteAd;
                ResponseDetails adError = null;
                if (remote != null) {
                    try {
                        adError = remote.fetchResponseInfo();
                    } catch (RemoteException e2) {
                        Logger.warn("#007 Could not call remote method.", e2);
                    }
                }
                // The order matches the failure path: record the response, possibly null, then
                // forward onLoaded under lock.
                callback.setResponse(adError);
                synchronized (this.lock) {
                    AdCallbacks wrapper = (AdCallbacks) this.loader;
                    if (wrapper != null) {
                        wrapper.onLoaded();
                    }
                }
                return;
        }
    }

    @Override
    public void onImpression() {
        switch (this.kind) {
            case 1:
                synchronized (this.lock) {
                    AdCallbacks wrapper = (AdCallbacks) this.loader;
                    if (wrapper != null) {
                        wrapper.onImpression();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onOpened() {
        switch (this.kind) {
            case 1:
                synchronized (this.lock) {
                    AdCallbacks wrapper = (AdCallbacks) this.loader;
                    if (wrapper != null) {
                        wrapper.onOpened();
                    }
                }
                return;
            default:
                return;
        }
    }

    public AdListenerWrapper(AdHost ad) {
        super();
        this.kind = 1;
        this.listener = ad;
        // Kind 1 gets its own monitor object, and loader is left for later assignment.
        this.lock = new Object();
    }
}
