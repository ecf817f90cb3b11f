package app.functions;

/**
 * Declaration of the AndroidX activity library's "enabled changed" callback of a back-press
 * callback, a library internal that ListenerHolder holds.
 */
public interface StateCallback {
    void invoke();
}
