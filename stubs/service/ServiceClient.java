package service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's client of the Play Store review service: the context that requests run
 * for and the handler they are posted on.
 */
public class ServiceClient {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceClient(Context context) {
        this.context = context;
    }

    public Handler getHandler() {
        return handler;
    }
}
