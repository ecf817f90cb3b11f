package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): KeyData. Only the members the code uses.
 */
public class Zx {
    public String t() {
        return null;
    }

    public Sy s() {
        return null;
    }

    public int w() {
        return 0;
    }
}
