package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a failure callback. Only the members the code uses.
 */
public interface Zj {
    void z(Throwable failure);
}
