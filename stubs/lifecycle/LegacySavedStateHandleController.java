package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistry;

/**
 * Declaration standing for lifecycle-viewmodel-savedstate's LegacySavedStateHandleController (package-private there): attaches a view model's saved-state handle to the registry. Only the members the code uses.
 */
public final class LegacySavedStateHandleController {
    private LegacySavedStateHandleController() {
    }

    public static void attach(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
    }
}
