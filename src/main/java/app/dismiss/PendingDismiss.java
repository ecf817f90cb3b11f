package app.dismiss;

import compat.ViewSupport;

import dragging.BottomSheet;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import lifecycle.LifecycleEvent;
import lifecycle.EventRegistry;

import java.util.WeakHashMap;

import checks.ParamChecks;

import app.ime.DragHelper;

/**
 * Kind 0 drives a swipe settle each animation frame and then reports the dismissal. Kind 1
 * delivers a lifecycle event to a registry.
 */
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

    public PendingDismiss(EventRegistry registry, LifecycleEvent event) {
        this.kind = 1 ;
        ParamChecks.checkNotNull(registry, "registry");
        ParamChecks.checkNotNull(event, "event");
        this.target = registry;
        // Here owner and target hold the event and the registry, the reverse of kind 0. dispatched
        // starts false.
        this.owner = event;
    }

    @Override
    public final void run() {
        Object owner = this.owner;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) owner;
                BottomSheet bottomSheet = swipeDismissBehavior.viewDragHelper;
                View view = (View) target;
                if (bottomSheet != null && bottomSheet.continueSettling()) {
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    // Reposts itself while settling continues. onDismiss runs only once settling
                    // stops, and only for a dismissed view.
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
                // dispatched makes handleEvent run at most once per instance, however often it is
                // posted.
                if (!this.dispatched) {
                    ((EventRegistry) target).handleEvent((LifecycleEvent) owner);
                    this.dispatched = true;
                    return;
                }
                return;
        }
    }

}
