package fragment;

/**
 * Declaration standing for androidx.fragment's FragmentManagerViewModel (package-private there) under the name the code uses. Only the members the code uses.
 */
public class FragmentLifecycleCallbacks {
    public void removeRetainedFragment(Fragment fragment) {
    }
}
