/*
 * Implements several lifecycle observers in one class, with the behaviour chosen by the type
 * passed to the constructor and target cast to a different class in each case. Types 0 and 4 act
 * once on ON_CREATE and unregister first: 0 recreates the classes listed under the restarter key
 * and re-attaches stored view models to the saved-state registry, while 4 merges restored handle
 * state into a SavedStateHandlesProvider and initializes it. Type 1 makes sure a HostActivity has
 * a view-model store, reusing one from its last non-configuration instance, and then unregisters.
 * Type 2 cancels a fragment view's pending input on ON_STOP, and type 3 and every other value
 * forward events to lifecycle adapters.
 */
package lifecycle.savedstate;

import activity.RetainedState;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.calvidor.bike.photo.editor.OnlineData.AppOpenManager_LifecycleAdapter;

import fragment.Fragment;
import fragment.HostActivity;

import lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import lifecycle.ModelStore;
import lifecycle.ModelStoreOwner;
import lifecycle.LegacySavedStateHandleController;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import androidx.savedstate.SavedStateRegistry;

import tracking.CallLog;

import util.CommonUtils;

public final class LifecycleEventCallback implements LifecycleEventObserver {

    /**
     * Selects the switch branch; it must agree with target's runtime type, or the casts fail with
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public LifecycleEventCallback(Object target , int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.type) {

            case 0:
                // Recreates the registered classes and re-attaches the stored view models to the registry
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                 // Removed before any work, so the restore runs at most once per registration,
                 // even if it throws below.
                 source.getLifecycle().removeObserver(this);
                SavedStateOwner saveOwner =(SavedStateOwner) target;
                // Consuming the key removes the bundle from the registry, so a later read returns
                // null; with no bundle, the observer only unregisters.
                Bundle b = saveOwner.getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
                if (b != null) {
                    ArrayList ls = b.getStringArrayList("classes_to_restore");
                    if (ls == null) {
                        throw new IllegalStateException("Bundle with restored state for the component \"" + "androidx.savedstate.Restarter" + "\" must contain list of strings by the key \"classes_to_restore\"");
                    }
                    Iterator classIterator = ls.iterator();
                    while (classIterator.hasNext()) {
                        String className = (String) classIterator.next();
                        Class restoredClass = null;
                        try {
                            // Loads without running static initializers. A class not assignable to
                            // SavedStateRegistry.AutoRecreated fails with ClassCastException.
                            restoredClass = Class.forName(className, false, LifecycleEventCallback.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
                            Intrinsics.checkNotNullExpressionValue(restoredClass, "{\n                Class.…class.java)\n            }");
                        } catch (ClassNotFoundException e) {
                            throw new RuntimeException(CommonUtils.surround("Class ", className, " wasn't found"), e);
                        }
                        Constructor constr = null;
                        try {
                            constr = restoredClass.getDeclaredConstructor(null);
                        } catch (NoSuchMethodException e) {
                            throw new IllegalStateException("Class " + restoredClass.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
                        }
                        constr.setAccessible(true);
                        SavedStateRegistry.AutoRecreated obj = null;
                        try {
                            // Any failure, including an exception thrown by the constructor, is
                            // rethrown as a RuntimeException that names the class.
                            Object newInstance = constr.newInstance(null);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "{\n                constr…wInstance()\n            }");
                            obj = (SavedStateRegistry.AutoRecreated) newInstance;
                        } catch (Exception e) {
                            throw new RuntimeException(CommonUtils.concat("Failed to instantiate ", className), e);
                        }
                        // The earlier cast only required SavedStateOwner; the view models also
                        // need target to be a ModelStoreOwner, and this is checked for each listed
                        // class.
                        if (!(this.target instanceof ModelStoreOwner)) {
                            throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
                        }
                        ModelStore viewModelStore = ((ModelStoreOwner) this.target).getModelStore();
                        SavedStateRegistry savedStateRegistry = saveOwner.getSavedStateRegistry();
                        viewModelStore.getClass();
                        // Iterates a copy of the keys, so the loop is not affected if the map
                        // changes while view models are attached.
                        Iterator it = new HashSet(viewModelStore.models.keySet()).iterator();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            Intrinsics.checkNotNullParameter(key, "key");
                            ViewModel viewModel = (ViewModel) viewModelStore.models.get(key);
                            Intrinsics.checkNotNull(viewModel);
                            LegacySavedStateHandleController.attach(viewModel, savedStateRegistry, saveOwner.getLifecycle());
                        }
                        // The class is scheduled for the next recreation only while the store
                        // holds at least one view model; with an empty store, nothing is
                        // registered.
                        if (!new HashSet(viewModelStore.models.keySet()).isEmpty()) {
                            savedStateRegistry.runOnNextRecreation(restoredClass);
                        }
                    }
                }

                break;
            case 1:
                HostActivity component = (HostActivity) this.target;
                {
                    // Only a missing store is filled; an existing one is kept as it is.
                    if (component.viewModelStore == null) {
                        RetainedState nc = (RetainedState) component.getLastNonConfigurationInstance();
                        if (nc != null) {
                            component.viewModelStore = nc.viewModelStore;
                        }
                        // Reached when there was no retained instance or it carried no store; a
                        // new empty ModelStore is used.
                        if (component.viewModelStore == null) {
                            component.viewModelStore = new ModelStore();
                        }
                    }
                    // Acts on the first event delivered, whichever it is, then unregisters from
                    // the activity's own lifecycleRegistry rather than from source.
                    component.lifecycleRegistry.removeObserver(this);
                }

                break;
            case 2:
               {
                   if (event == Lifecycle.Event.ON_STOP) {
                       View view = ((Fragment) target).view;
                       if (view != null) {
                           // Pending input on a stopped fragment's view is cancelled; a fragment
                           // without a view is skipped.
                           view.cancelPendingInputEvents();
                       }
                   }
               }

                break;
            case 3:
                {
                    // A single CallLog is shared by every adapter across both passes.
                    CallLog callLog = new CallLog(1);
                    AppOpenManager_LifecycleAdapter[] vArray = (AppOpenManager_LifecycleAdapter[]) target;
                    for (AppOpenManager_LifecycleAdapter v : vArray) {
                        v.dispatchEvent(event, false, callLog);
                    }
                    // Every adapter receives the event with false before any adapter receives it
                    // with true.
                    for (AppOpenManager_LifecycleAdapter v : vArray) {
                        v.dispatchEvent(event, true, callLog);
                    }
                }
                break;
            case 4:
                {
                    if (event != Lifecycle.Event.ON_CREATE) {
                        throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                    }
                     source.getLifecycle().removeObserver(this);
                    SavedStateHandlesProvider handlesProvider = (SavedStateHandlesProvider) target;
                    // The merge runs only once; if the provider is already marked restored, this
                    // registration just unregisters.
                    if (!handlesProvider.restored) {
                         Bundle restored = handlesProvider.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
                         Bundle merged = new Bundle();
                        if (handlesProvider.restoredState != null) {
                            merged.putAll(handlesProvider.restoredState);
                        }
                        if (restored != null) {
                            // Registry state is put after the existing restoredState, so for a key
                            // present in both, the registry's value wins.
                            merged.putAll(restored);
                        }
                        handlesProvider.restoredState = merged;
                        handlesProvider.restored = true;
                        handlesProvider.initialize();
                    }
                }
                break;

            default:
                ((AppOpenManager_LifecycleAdapter) this.target).dispatchEvent(event, false, null);
                break;
        }
    }
}
