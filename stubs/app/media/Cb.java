package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): a provider of a constant. Only the members the code uses.
 */
public final class Cb {
    public static final dB r = new dB();
}
