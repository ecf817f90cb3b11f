package fragment;

/**
 * Declaration standing for androidx.fragment's FragmentManagerViewModel (package-private there). Only the members the code uses.
 */
public class FragmentManagerViewModel {
    public void removeRetainedFragment(Fragment fragment) {
    }
}
