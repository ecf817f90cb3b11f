package fragment;

/**
 * Declaration standing for androidx.fragment's Fragment with its package-private state (who: mWho, added: mAdded, retainInstance: mRetainInstance, view: mView, childFragmentManager: mChildFragmentManager with its store); also named fragment.BaseFragment. Only the members the code uses.
 */
public class Fragment {
    public String who;
    public boolean added;
    public boolean retainInstance;
    public android.view.View view;
    public ChildManager childFragmentManager;

    /** The child FragmentManager, reduced to its fragment store. */
    public static class ChildManager {
        public app.dispatch.SystemIdInfoDao fragmentStore;
    }
}
