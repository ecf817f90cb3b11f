package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): DoubleCheck. Only the members the code uses.
 */
public final class VA {
    public static dB c(Object provider) {
        return provider instanceof dB ? (dB) provider : new dB();
    }
}
