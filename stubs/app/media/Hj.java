package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): KeysetManager. Only the members the code uses.
 */
public class Hj {
    public Hj(hy keyset, int kind) {
    }

    public void b0(cy template) {
    }

    public app.dispatch.DispatchHolder A0() throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("no key template");
    }
}
