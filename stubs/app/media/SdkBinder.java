package app.media;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.AdRequestParcel;
import ads.RequestOptionsParcel;
import ads.VideoController;

import app.client.AdInfo;

import com.google.android.gms.dynamic.IObjectWrapper;

/*
 * Stand-in declarations for the Mobile Ads SDK's binder interfaces that its copied proxies and
 * stubs in app.media implement or pass (types only, apart from the stub base).
 */

interface InitListener extends IInterface {
}

interface BannerCallback extends IInterface {
}

interface AdListener extends IInterface {
}

interface InterstitialCallback extends IInterface {
}

interface NativeCallback extends IInterface {
}

interface AppOpenCallback extends IInterface {
}

interface RewardedListener extends IInterface {
}

class AdInfoParcel implements Parcelable {
    static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}

final class AdInfoStub {
    static AdInfo asInterface(IBinder binder) {
        // A non-null binder comes back as a lambda whose one method returns that same binder;
        // unlike generated AIDL stubs, no local interface is looked up and no proxy is built.
        return binder == null ? null : () -> binder;
    }
}

interface RemoteServiceInterface {
    void setUserId(String userId);

    void initialize(IObjectWrapper wrapper, String s, Bundle extras, Bundle requestOptions, RequestOptionsParcel requestOptions2, InitListener listener);

    boolean isInitialized(IObjectWrapper wrapper);

    void loadBannerAd(String s1, String s, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, BannerCallback callback, AdListener listener, ParcelableFormat format);

    void loadInterstitial(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, InterstitialCallback callback, AdListener listener);

    void loadRewardedAd(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, ResultCallback callback, AdListener listener, RequestOptionsParcel requestOptions);

    void loadNativeAd(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, NativeCallback callback, AdListener listener);

    void loadNativeAdWithOptions(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, NativeCallback callback, AdListener listener);

    void loadRewardedInterstitial(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, ResultCallback callback, AdListener listener, RequestOptionsParcel requestOptions);

    void loadAppOpenAd(String s, String s2, AdRequestParcel adRequestParcel, IObjectWrapper wrapper, AppOpenCallback callback, AdListener listener);

    boolean isReady(IObjectWrapper wrapper);

    AdInfoParcel getAdInfo();

    AdInfoParcel getLatestAdInfo();

    VideoController getVideoController();
}

interface RewardedAdApi {
    void loadAd(AdRequestParcel adRequest, LoadCallback adCallback);

    void showAd(AdRequestParcel adRequest, LoadCallback adCallback);

    AdInfo getAdInfo();

    void setListener(RewardedListener listener);

    void setAppContext(IObjectWrapper appContext);
}

/** A binder stub that checks the interface token, then hands the call to dispatchTransaction. */
abstract class StubBase extends Binder implements IInterface {
    StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code > FIRST_CALL_TRANSACTION + 0xffffff - 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
