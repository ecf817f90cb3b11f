package lifecycle;

/**
 * Declaration standing for androidx.lifecycle's ViewModelStoreOwner, over ModelStore. Only the members the code uses.
 */
public interface ModelStoreOwner {
    ModelStore getModelStore();
}
