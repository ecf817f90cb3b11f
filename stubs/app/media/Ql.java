package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): a registered key manager (e: its parser, l: its primitive class). Only the members the code uses.
 */
public class Ql {
    public Object e;
    public Object l;
}
