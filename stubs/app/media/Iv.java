package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): PrimitiveWrapper. Only the members the code uses.
 */
public interface Iv {
    Class zza();

    Object a(Kr primitives) throws java.security.GeneralSecurityException;
}
