package app.navigation;

/**
 * Declaration of a navigation library's back-press host (the owner of a back callback), a library
 * internal that ListenerHolder (type 1) names; nothing in the app creates one.
 */
public interface NavigationHost {
}
