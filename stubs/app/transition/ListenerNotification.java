package app.transition;

/**
 * Declaration for one kind of transition-listener notification (AndroidX Transition's internal
 * TransitionNotification).
 */
public interface ListenerNotification {
    void notifyListener(PresenterListener listener, Presenter presenter);
}
