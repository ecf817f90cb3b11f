/*
 * A LifecycleOwner that also exposes a SavedStateRegistry.
 */
package lifecycle.savedstate;

import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {

    SavedStateRegistry getSavedStateRegistry();
}
