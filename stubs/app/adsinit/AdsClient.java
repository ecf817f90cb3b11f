package app.adsinit;

import android.content.Context;

import app.adcore.AdapterCreator;

/**
 * Stand-in for the Mobile Ads SDK's client of its ad service: keeps what the start-up hands it.
 */
public final class AdsClient {
    public final Context context;
    public InitStatusListener initListener;
    public AdapterCreator adapterCreator;

    public AdsClient(Context context) {
        this.context = context;
    }

    public void setInitListener(InitStatusListener listener) {
        this.initListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) {
        this.adapterCreator = creator;
    }
}
