package app.media;

/**
 * Declaration standing for Media3's ExtensionLoader.ConstructorSupplier inside the Mobile Ads SDK. Only the members the code uses.
 */
public interface NE {
    java.lang.reflect.Constructor zza() throws ClassNotFoundException;
}
