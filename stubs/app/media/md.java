package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): PrimitiveSet.Builder. Only the members the code uses.
 */
public class md {
    public Object d;
    public Object e;
    public Object l;
    public Object m;

    public void n(Object primitive, gy key, boolean primary) {
    }
}
