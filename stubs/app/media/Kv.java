package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): the primitive-wrapper registry. Only the members the code uses.
 */
public final class Kv {
    public static final java.util.Map f = new java.util.concurrent.ConcurrentHashMap();
    public static final java.util.concurrent.atomic.AtomicReference b = new java.util.concurrent.atomic.AtomicReference(new Av());
}
