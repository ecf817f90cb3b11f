package com.calvidor.bike.photo.editor.OnlineData;

import tracking.CallLog;

import app.ads.AppOpenAdManager;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenAdManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenAdManager target) {
        this.target = target;
    }

    /**
     * Only ON_START with onAny false reaches the target. Every other call is ignored.
     */
    public final void dispatchEvent(Lifecycle.Event event, boolean onAny, CallLog logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // records the call and skips it if onStart was already delivered
                    HashMap calls = logger.calls;
                    Integer previous = (Integer) calls.get("onStart");
                    // Bit 1 of the stored mask marks onStart. Without a logger, every ON_START is
                    // forwarded.
                    int mask = previous != null ? previous : 0;
                    boolean alreadyCalled = (mask & 1) != 0;
                    calls.put("onStart", mask | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.target.onStart();

            }
        }
    }
}
