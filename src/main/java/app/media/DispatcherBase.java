/*
 * A ListenerDispatcher subclass that only hands its set to the superclass.
 */
package app.media;

import java.util.Set;

public final class DispatcherBase extends ListenerDispatcher {

    public DispatcherBase(Set set) {
        super(set);
    }

}
