package ads;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Mobile Ads SDK's video controller stub: wraps a binder as the interface. */
public final class VideoControllerStub {
    private VideoControllerStub() {
    }

    public static VideoController asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return local instanceof VideoController ? (VideoController) local : () -> binder;
    }
}
