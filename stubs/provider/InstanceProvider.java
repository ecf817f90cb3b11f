package provider;

/**
 * Declaration standing for javax.inject.Provider (not on the app's compile path here), as the
 * Play services internals use it: get() supplies an instance.
 */
public interface InstanceProvider {
    Object get();
}
