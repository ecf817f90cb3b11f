/*
 * Pairs a registry of ScheduledMessage entries with a WeakMessageHandler that records each message
 * sent through it and holds this queue only weakly. paused is volatile, so a change to it is seen
 * on the handler's thread.
 */
package app.ads;

import app.collections.MessageRegistry;
import app.editor.handlers.MessageHandlerCallback;

import java.lang.ref.WeakReference;

public final class PausableMessageQueue {
    public final MessageRegistry queue = new MessageRegistry(1);
    public final WeakMessageHandler handler;
    public volatile boolean paused;

    public PausableMessageQueue(MessageHandlerCallback callback) {
        this.handler = new WeakMessageHandler(new WeakReference(this), callback);
        this.paused = false;
    }
}
