package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): a class-initialisation holder. Only the members the code uses.
 */
public final class Lv {
    public static int a;
}
