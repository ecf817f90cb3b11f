package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): the Keyset proto. Only the members the code uses.
 */
public class hy {
    public int q() {
        return 0;
    }

    public int r() {
        return 0;
    }

    public Iterable v() {
        return java.util.Collections.emptyList();
    }

    public static hy s() {
        return new hy();
    }
}
