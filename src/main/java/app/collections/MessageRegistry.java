package app.collections;

import java.util.ArrayList;

/**
 * The messages a PausableMessageQueue has scheduled and not yet dispatched. The splash reads the
 * list as items and the handler as entries: one list.
 */
public final class MessageRegistry {
    public final ArrayList entries;
    public final ArrayList items;

    public MessageRegistry(int capacity) {
        this.entries = new ArrayList(capacity);
        this.items = this.entries;
    }
}
