package app.adsinit;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's start-up task run on an executor (kind 0 background, 1
 * fallback): both start the initializer.
 */
public final class InitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;
    public final Object listener;
    public final int kind;

    public InitTask(AdsInitializer initializer, Context context, Object listener, int kind) {
        this.initializer = initializer;
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
