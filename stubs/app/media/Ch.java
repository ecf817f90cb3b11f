package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): a provider of an ads service. Only the members the code uses.
 */
public class Ch extends dB {
    public Ch(Object... dependencies) {
    }
}
