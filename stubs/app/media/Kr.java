package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): PrimitiveSet. Only the members the code uses.
 */
public class Kr {
    public Kr(java.util.concurrent.ConcurrentHashMap entries, Fv primary, Hw annotations, Class primitiveClass) {
    }
}
