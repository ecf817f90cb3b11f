package app.remote;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's remote ad: the details of its response. */
public interface RemoteAd {
    ResponseDetails fetchResponseInfo() throws RemoteException;
}
