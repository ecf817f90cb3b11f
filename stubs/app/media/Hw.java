package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): MonitoringAnnotations. Only the members the code uses.
 */
public class Hw {
    public static final Hw b = new Hw();
}
