package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): the parcel helper. Only the members the code uses.
 */
public final class E3_2 {
    public static void e(android.os.Parcel parcel, b8 callback) {
    }
}
