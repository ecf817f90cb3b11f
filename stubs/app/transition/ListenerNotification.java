package app.transition;

import androidx.transition.Transition;

/**
 * Declaration for one kind of transition-listener notification (AndroidX Transition's internal
 * TransitionNotification).
 */
public interface ListenerNotification {
    void notifyListener(Transition.TransitionListener listener, Transition transition);
}
