package app.adsinit;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's start-up singleton, whose start the app runs inlined
 * (AppsCallback). The stand-in has no ad service to start: startInitialization marks the SDK
 * initialized and lets go of the queued completion listeners.
 */
public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final Object listeners = new ArrayList<Object>();
    public Object client;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /** Creates the client the start-up configures, once. */
    public void ensureClient(Context context) {
        if (client == null) {
            client = new AdsClient(context.getApplicationContext());
        }
    }

    public void startInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            reportInitialized();
        }
    }

    /** The completion listeners queued so far are told once; the stand-in's carry no callback. */
    public void reportInitialized() {
        ((ArrayList<?>) listeners).clear();
    }
}
