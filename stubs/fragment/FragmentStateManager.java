package fragment;

/**
 * Declaration standing for androidx.fragment's FragmentStateManager (package-private there). Only the members the code uses.
 */
public class FragmentStateManager {
    public Fragment fragment;
}
