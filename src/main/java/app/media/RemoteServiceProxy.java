/*
 * Client-side Binder proxy that turns each interface call into one transaction on the wrapped
 * IBinder. Every method gets a parcel from createParcel, writes its arguments in a fixed order,
 * and sends it with a method-specific code: through transact, or through transactForResult when a
 * value comes back. The remote side must read fields in the same order under the same code, so
 * reordering writes or changing a code breaks the call. Each method that asks for a reply reads it
 * and then recycles it.
 */
package app.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.ParcelHelper;
import ads.AdRequestParcel;
import ads.RequestOptionsParcel;
import ads.VideoController;
import ads.VideoControllerStub;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteServiceInterface {
    /**
     * Binder, descriptor and code go straight to BinderProxyBase, which supplies the createParcel,
     * transact and transactForResult helpers used below.
     */
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void setUserId(String userId) {
        // Code 19; the payload is only the string.
        Parcel parcel = createParcel();
        parcel.writeString(userId);
        transact(parcel, 19);
    }

    @Override
    public final void initialize(IObjectWrapper wrapper, String s, Bundle extras, Bundle requestOptions, RequestOptionsParcel requestOptions2, InitListener listener) {
        // Code 1; writes the wrapper binder, the string, both bundles, the options parcel and
        // finally the listener binder, in that order.
        Parcel parcel = createParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        ParcelHelper.writeParcelable(parcel, extras);
        ParcelHelper.writeParcelable(parcel, requestOptions);
        ParcelHelper.writeParcelable(parcel, requestOptions2);
        ParcelHelper.writeStrongInterface(parcel, listener);
        transact(parcel, 1);
    }

    @Override
    public final boolean isInitialized(IObjectWrapper wrapper) {
        // Code 17; the reply holds an int, and any non-zero value means true.
        Parcel parcel = createParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        Parcel reply = transactForResult(parcel, 17);
        boolean init = reply.readInt() != 0;
        // Recycled only after the int is read, since recycling hands the parcel back for reuse.
        reply.recycle();
        return init;
    }

    @Override
    public final void loadBannerAd(String s1, String s, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, BannerCallback callbackWeak, AdListener listenerWeak, ParcelableFormat parcelableFormat) {
        // Code 22; the same leading six arguments as the other load calls, with the format
        // parcelable written last.
        Parcel parcel = createParcel();
        parcel.writeString(s1);
        parcel.writeString(s);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        ParcelHelper.writeParcelable(parcel, parcelableFormat);
        transact(parcel, 22);
    }

    @Override
    public final void loadInterstitial(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, InterstitialCallback callbackWeak, AdListener listenerWeak) {
        // Code 14; writes two strings, the request, the wrapper binder, then the callback and
        // listener binders.
        Parcel parcel = createParcel();
        parcel.writeString(s);
        parcel.writeString(s2);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        transact(parcel, 14);
    }

    @Override
    public final void loadRewardedAd(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, ResultCallback callbackWeak, AdListener listenerWeak, RequestOptionsParcel requestOptions) {
        // Code 21; the payload layout matches loadRewardedInterstitial, which differs only by
        // using code 13.
        Parcel parcel = createParcel();
        parcel.writeString(s);
        parcel.writeString(s2);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        ParcelHelper.writeParcelable(parcel, requestOptions);
        transact(parcel, 21);
    }

    @Override
    public final void loadNativeAd(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, NativeCallback callbackWeak, AdListener listenerWeak) {
        // Code 20; same payload as loadNativeAdWithOptions, which uses code 16.
        Parcel parcel = createParcel();
        parcel.writeString(s);
        parcel.writeString(s2);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        transact(parcel, 20);
    }

    @Override
    public final void loadNativeAdWithOptions(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, NativeCallback callbackWeak, AdListener listenerWeak) {
        // Code 16; only the transaction code distinguishes this call from loadNativeAd.
        Parcel parcel = createParcel();
        parcel.writeString(s);
        parcel.writeString(s2);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        transact(parcel, 16);
    }

    @Override
    public final void loadRewardedInterstitial(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, ResultCallback callbackWeak, AdListener listenerWeak, RequestOptionsParcel requestOptions) {
        // Code 13; as in loadRewardedAd, the options parcel is written last, after the listener
        // binder.
        Parcel parcel = createParcel();
        parcel.writeString(s);
        parcel.writeString(s2);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        ParcelHelper.writeParcelable(parcel, requestOptions);
        transact(parcel, 13);
    }

    @Override
    public final void loadAppOpenAd(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper adWrapper, AppOpenCallback callbackWeak, AdListener listenerWeak) {
        // Code 18; uses the same six-argument layout as loadInterstitial.
        Parcel parcel = createParcel();
        parcel.writeString(s);
        parcel.writeString(s2);
        ParcelHelper.writeParcelable(parcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcel, adWrapper);
        ParcelHelper.writeStrongInterface(parcel, callbackWeak);
        ParcelHelper.writeStrongInterface(parcel, listenerWeak);
        transact(parcel, 18);
    }

    @Override
    public final boolean isReady(IObjectWrapper adWrapper) {
        // Code 15; a non-zero reply int means ready.
        Parcel parcel = createParcel();
        ParcelHelper.writeStrongInterface(parcel, adWrapper);
        Parcel reply = transactForResult(parcel, 15);
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }

    @Override
    public final AdInfoParcel getAdInfo() {
        // Code 2 with an empty payload; the reply is decoded with AdInfoParcel.CREATOR through
        // ParcelHelper and recycled before the result is returned.
        Parcel reply = transactForResult(createParcel(), 2);
        AdInfoParcel adInfo = (AdInfoParcel) ParcelHelper.readParcelable(reply, AdInfoParcel.CREATOR);
        reply.recycle();
        return adInfo;
    }

    @Override
    public final AdInfoParcel getLatestAdInfo() {
        // Code 3; the reply is decoded exactly as in getAdInfo.
        Parcel reply = transactForResult(createParcel(), 3);
        AdInfoParcel adInfo = (AdInfoParcel) ParcelHelper.readParcelable(reply, AdInfoParcel.CREATOR);
        reply.recycle();
        return adInfo;
    }

    @Override
    public final VideoController getVideoController() {
        // Code 5; the reply carries a binder that VideoControllerStub.asInterface wraps into a
        // VideoController.
        Parcel reply = transactForResult(createParcel(), 5);
        VideoController videoController = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return videoController;
    }
}
