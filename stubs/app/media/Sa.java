package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a measurement event with its owner (d) and its logger (e). Only the members the code uses.
 */
public class Sa extends Ef {
    public Sa d;
    public Object e;
}
