package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): a provider built from the context. Only the members the code uses.
 */
public class cn extends dB {
    public cn(Object... dependencies) {
    }
}
