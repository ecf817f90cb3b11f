package app.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdManager;

import com.calvidor.bike.photo.editor.OnlineData.AppOpenManager_LifecycleAdapter;

import lifecycle.savedstate.LifecycleEventCallback;

/**
 * Stand-in for androidx's process lifecycle owner as the app names it (instance.registry), over
 * the real ProcessLifecycleOwner. Like androidx, the registry hands an observer's events to the
 * observer's generated adapter (here the app's AppOpenManager_LifecycleAdapter, which androidx
 * cannot find by its name) through the app's single-adapter observer, LifecycleEventCallback.
 * A process already started replays ON_START, as androidx does.
 */
public final class ProcessOwner {
    public static final ProcessOwner instance = new ProcessOwner();

    public final Registry registry = new Registry();

    public static final class Registry {
        public void addObserver(LifecycleObserver observer) {
            AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter((AppOpenAdManager) observer);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventCallback(adapter, 5));
        }
    }
}
