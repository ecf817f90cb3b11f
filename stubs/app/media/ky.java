package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): KeysetInfo.KeyInfo. Only the members the code uses.
 */
public class ky {
    public static iz q() {
        iz builder = new iz();
        builder.e = new ky();
        return builder;
    }

    public static void r(ky info, String typeUrl) {
    }

    public static void s(ky info, int keyId) {
    }

    public static void t(ky info, int outputPrefixType) {
    }

    public static void u(ky info, int status) {
    }
}
