package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a binder callback. Only the members the code uses.
 */
public class b8 {
}
