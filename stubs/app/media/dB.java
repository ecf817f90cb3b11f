package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): a Provider. Only the members the code uses.
 */
public class dB {
}
