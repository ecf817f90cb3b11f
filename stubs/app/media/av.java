package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a callback run on the ads thread. Only the members the code uses.
 */
public interface av {
    void zza_5();
}
