package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): InstanceFactory. Only the members the code uses.
 */
public class XA {
    public final Object instance;

    private XA(Object instance) {
        this.instance = instance;
    }

    public static XA a(Object instance) {
        return new XA(instance);
    }

    public static XA c(Object instance) {
        return new XA(instance);
    }
}
