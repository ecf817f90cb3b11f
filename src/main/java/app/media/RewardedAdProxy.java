/*
 * Client-side Binder proxy for a remote rewarded-ad interface, named by the descriptor passed to
 * the base class. Each call obtains a Parcel, writes its arguments and sends it with its own
 * transaction code; only getAdInfo reads a reply. The argument order in each Parcel must match
 * what the remote side reads for that code.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;

import binder.ParcelHelper;

import app.client.AdInfo;
import ads.AdRequestParcel;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class RewardedAdProxy extends BinderProxyBase implements RewardedAdApi {
    @Override  // app.media.RewardedAdApi
    public final void loadAd(AdRequestParcel adRequest, LoadCallback adCallback) {
        Parcel submitToQueue = this.obtainParcel();
        // The ad request is written first and the callback second, as a binder; showAd uses the
        // same layout under a different code.
        ParcelHelper.writeParcelable(submitToQueue, adRequest);
        ParcelHelper.writeBinder(submitToQueue, adCallback);
        this.transact(submitToQueue, 14);
    }

    @Override  // app.media.RewardedAdApi
    public final void showAd(AdRequestParcel adRequest, LoadCallback adCallback) {
        Parcel submitToQueue = this.obtainParcel();
        ParcelHelper.writeParcelable(submitToQueue, adRequest);
        ParcelHelper.writeBinder(submitToQueue, adCallback);
        this.transact(submitToQueue, 1);
    }

    @Override  // app.media.RewardedAdApi
    public final AdInfo getAdInfo() {
        // The reply carries a binder that AdInfoStub turns into an AdInfo; the reply Parcel is
        // recycled right after reading, so nothing may read it afterwards.
        Parcel receivedResponse = this.transactAndRead(this.obtainParcel(), 12);
        AdInfo info = AdInfoStub.asInterface(receivedResponse.readStrongBinder());
        receivedResponse.recycle();
        return info;
    }

    @Override  // app.media.RewardedAdApi
    public final void setListener(RewardedListener listener) {
        Parcel submitToQueue = this.obtainParcel();
        ParcelHelper.writeBinder(submitToQueue, listener);
        this.transact(submitToQueue, 2);
    }

    @Override  // app.media.RewardedAdApi
    public final void setAppContext(IObjectWrapper appContext) {
        Parcel submitToQueue = this.obtainParcel();
        ParcelHelper.writeBinder(submitToQueue, appContext);
        this.transact(submitToQueue, 5);
    }

    public RewardedAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 0);
    }
}
