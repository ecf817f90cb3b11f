package app.adcore;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's flag registry: the flags the app reads, all off, so that
 * start-up and loads run on the calling thread. Also named adsupport.FeatureFlags and
 * app.media.AdFlags in some files.
 */
public final class Flags {
    public static final FlagKey initOnBackgroundThread = new FlagKey("init_on_bg_thread", Boolean.FALSE);
    public static final FlagKey backgroundLoad = new FlagKey("load_on_bg_thread", Boolean.FALSE);
    public static final FlagKey backgroundLoading = backgroundLoad;

    private Flags() {
    }

    /** Nothing to read: the stand-in keeps no flags from a server. */
    public static void init(Context context) {
    }
}
