package lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Declaration standing for lifecycle-viewmodel-savedstate's SavedStateHandlesProvider (internal there): the restored state and its registry; initialize() creates the handles' view model. Only the members the code uses.
 */
public class SavedStateHandlesProvider {
    public boolean restored;
    public SavedStateRegistry registry;
    public Bundle restoredState;

    public void initialize() {
    }
}
