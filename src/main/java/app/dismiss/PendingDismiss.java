/*
 * Runnable with two uses, chosen by constructor. Kind 0 keeps settling a swiped view with the
 * behavior's ViewDragHelper and reposts itself each animation frame. When settling stops, it calls
 * the listener's onDismiss if dismissal was requested. Kind 1 delivers one lifecycle event to a
 * LifecycleRegistry at most once, with the dispatched flag starting false to guard repeats.
 */
package app.dismiss;

import android.view.View;

import behavior.SwipeDismissBehavior;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ime.DragHelper;

public final class PendingDismiss implements Runnable {


    public final int kind ;
    public final Object owner ;
    public final Object target ;
    public boolean dispatched ;

    public PendingDismiss(SwipeDismissBehavior behavior, View view, boolean z) {
        this.kind = 0 ;
        this.owner = behavior ;
        this.target = view ;
        this.dispatched = z ;
    }

    public PendingDismiss(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 1 ;
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        // The registry goes into target and the event into owner. run casts them back in that
        // order.
        this.target = registry;
        this.owner = event;
    }

    @Override
    public final void run() {
        Object owner = this.owner;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) owner;
                ViewDragHelper viewDragHelper = swipeDismissBehavior.viewDragHelper;
                View view = (View) target;
                // Posting itself again keeps continueSettling running each frame. A null helper
                // ends the loop at once.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    WeakHashMap weakHashMap = core.ViewCompat.viewProperties;
                    view.postOnAnimation(this);
                    return;
                } else if (this.dispatched) {
                    DragHelper dragHelper = swipeDismissBehavior.listener;
                    if (dragHelper != null) {
                        dragHelper.onDismiss(view);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                if (!this.dispatched) {
                    ((LifecycleRegistry) target).handleLifecycleEvent((Lifecycle.Event) owner);
                    this.dispatched = true;
                    return;
                }
                return;
        }
    }

}
