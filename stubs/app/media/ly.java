package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): KeysetInfo. Only the members the code uses.
 */
public class ly {
    public static iz q() {
        iz builder = new iz();
        builder.e = new ly();
        return builder;
    }

    public static void r(ly info, int primaryKeyId) {
    }

    public static void s(ly info, ky keyInfo) {
    }
}
