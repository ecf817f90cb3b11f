package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a binder proxy. Only the members the code uses.
 */
public class c8 extends C3_2 {
}
