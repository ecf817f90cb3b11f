package app.transition;

/**
 * Declaration for a transition listener (AndroidX Transition.TransitionListener's role).
 */
public interface PresenterListener {
    void onStart(Presenter presenter);

    void onEnd(Presenter presenter);

    void onCancel(Presenter presenter);

    void onPause();

    void onResume();
}
