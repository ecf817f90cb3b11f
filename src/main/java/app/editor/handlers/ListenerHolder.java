package app.editor.handlers;

import app.fragments.FragmentStack;
import app.functions.StateCallback;
import app.navigation.NavigationHost;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * type records which constructor set target: 0 for FrontActivity, 1 for NavigationHost, 2 for
 * FragmentStack.
 */
public final class ListenerHolder {

    public StateCallback listener;
    public int type;
    public Object target;
    public boolean enabled;

    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerHolder(FrontActivity frontActivity) {
        this(true);
        this.type = 0;
        this.target = frontActivity;
    }

    public ListenerHolder(boolean enabled, NavigationHost host) {
        this(enabled);
        this.type = 1;
        this.target = host;
    }

    public ListenerHolder(FragmentStack fragmentStack) {
        // FragmentStack holders always start disabled, and FrontActivity holders always start
        // enabled.
        this(false);
        this.type = 2;
        this.target = fragmentStack;
    }

}
