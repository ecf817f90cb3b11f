package lifecycle.savedstate;

import lifecycle.LifecycleHolder;

import registry.StateRegistry;

/**
 * A lifecycle holder that also exposes the registry used for saving and restoring state.
 */
public interface SavedStateOwner extends LifecycleHolder {

    StateRegistry getSavedStateRegistry();
}
