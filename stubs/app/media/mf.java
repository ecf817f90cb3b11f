package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a listener taking two arguments. Only the members the code uses.
 */
public interface mf {
    void B0(Yp first, aq second);
}
