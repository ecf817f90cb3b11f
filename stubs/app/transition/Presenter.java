package app.transition;

/**
 * Declaration for a transition (AndroidX Transition's role in its listener notifications).
 */
public interface Presenter {
}
