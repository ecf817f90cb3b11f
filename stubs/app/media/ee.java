package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a measurement event listener. Only the members the code uses.
 */
public interface ee {
    void a(Ef event);
}
