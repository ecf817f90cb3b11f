package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a listener-event interface. Only the members the code uses.
 */
public interface Iq {
    void r(Object listener);
}
