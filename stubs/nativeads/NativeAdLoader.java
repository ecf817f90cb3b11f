package nativeads;

import android.content.Context;
import android.os.RemoteException;

import app.adkit.AdCallbacks;
import app.adkit.AdFailure;
import app.media.NativeAdLoadedListener;

/**
 * Stand-in for the Mobile Ads SDK's native ad loader (also adloading.NativeAdLoader in some
 * files). Its service answers every load with "no ad" through the ad listener's onFailedToLoad,
 * so the screen shows its own fallback.
 */
public class NativeAdLoader {
    public final Context context;
    public final Service service;
    public final Service delegate;

    public NativeAdLoader(Context context, Service service) {
        this.context = context;
        this.service = service;
        this.delegate = service;
    }

    /** The SDK's remote loader service, here a plain object. */
    public static final class Service {
        public final String unitId;
        public NativeAdLoadedListener adLoadedListener;
        public AdCallbacks adListener;
        public Object nativeAdOptions;

        public Service(String unitId) {
            this.unitId = unitId;
        }

        public void setNativeAdOptions(Object options) throws RemoteException {
            this.nativeAdOptions = options;
        }

        public void loadAd(Object requestParcel) throws RemoteException {
            AdCallbacks listener = adListener;
            if (listener != null) {
                AdFailure.answerNoAd(unitId, listener::onFailedToLoad);
            }
        }
    }
}
