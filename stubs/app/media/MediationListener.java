package app.media;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's remote mediation listener. */
public interface MediationListener {
    void onClosed() throws RemoteException;

    void onOpened() throws RemoteException;
}
