package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a binder proxy base. Only the members the code uses.
 */
public class C3_2 {
    public android.os.Parcel E() {
        return android.os.Parcel.obtain();
    }

    public void k1(android.os.Parcel data, int code) {
        data.recycle();
    }
}
