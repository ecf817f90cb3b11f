package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): the KeyTemplate proto. Only the members the code uses.
 */
public class cy {
}
