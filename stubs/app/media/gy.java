package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): Keyset.Key. Only the members the code uses.
 */
public class gy {
    public int w() {
        return 0;
    }

    public boolean v() {
        return false;
    }

    public int x() {
        return 0;
    }

    public int q() {
        return 0;
    }

    public Zx r() {
        return null;
    }
}
