/*
 * Contract for objects that can be reset to a starting state.
 */
package app.media;

public interface Resettable {
    void reset();
}
