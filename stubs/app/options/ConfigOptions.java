package app.options;

/** Stand-in for the Mobile Ads SDK's video options. */
public class ConfigOptions {
    public boolean startMuted = true;
}
