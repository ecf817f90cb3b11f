package fragment;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;

import lifecycle.ModelStore;

/**
 * Declaration standing for androidx.activity's ComponentActivity with its private view-model store and lifecycle registry. Only the members the code uses.
 */
public class HostActivity extends Activity {
    public ModelStore viewModelStore;
    public LifecycleRegistry lifecycleRegistry;
}
