package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): the key-manager registry. Only the members the code uses.
 */
public class Av {
    public Ql a(Class primitive, String typeUrl) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("No key manager found for key type " + typeUrl);
    }
}
