package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a holder of a binder proxy. Only the members the code uses.
 */
public class gn {
    public Object d;
}
