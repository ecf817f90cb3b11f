package app.adsinit;

import app.adcore.FlagKey;

/**
 * Stand-in for the Mobile Ads SDK's settings store: flags read their default values, since no
 * server sends others. Also named requestdata.FlagStore (values) and adclient.AdClientConfig in
 * some files.
 */
public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Values flags = new Values();
    public final Values values = flags;

    public static final class Values {
        public Object get(FlagKey key) {
            return key.defaultValue;
        }
    }
}
