package app.adcore;

/**
 * Stand-in for a Mobile Ads SDK flag: a name and its default value. Also named
 * adsupport.FeatureFlag and app.media.FlagKey in some files.
 */
public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
