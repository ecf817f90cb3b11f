/*
 * Handler with two behaviors fixed at construction. Mode 0 serves a PausableMessageQueue that it
 * references weakly. sendMessageAtTime records every message in the queue's entries and only hands
 * it to the looper while not paused. dispatchMessage drops messages while paused; otherwise it
 * removes the matching entry and recycles its copy before normal dispatch. Once the queue has been
 * collected, sends fail and deliveries are dropped. Mode 1 turns dialog button and dismiss
 * messages into calls on the dialog held in owner.
 */
package app.ads;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.collections.MessageRegistry;
import app.editor.handlers.MessageHandlerCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// mode 0 tracks messages for a pausable queue; mode 1 handles dialog button messages
public final class WeakMessageHandler extends Handler {
    public final int mode;
    /**
     * The mode 1 constructor leaves this unset. Mode 1 button messages read the dialog from it, so
     * it must be assigned before they arrive.
     */
    public WeakReference owner;

    public WeakMessageHandler(WeakReference weakReference, MessageHandlerCallback messageHandlerCallback) {
        super(messageHandlerCallback);
        this.mode = 0;
        this.owner = weakReference;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (this.mode) {
            case 0:
                WeakReference weakReference = this.owner;
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                PausableMessageQueue pausableMessageQueue = (PausableMessageQueue) this.owner.get();
                pausableMessageQueue.queue.entries.size();
                // A paused queue drops the delivered message here, and its entry stays in the
                // registry.
                if (pausableMessageQueue.paused) {
                    return;
                }
                MessageRegistry messageQueue = pausableMessageQueue.queue;
                // Iterating a clone keeps the removal below from disturbing the loop. Only the
                // first entry holding this exact Message instance is removed.
                for (ScheduledMessage scheduledMessage : (ArrayList<ScheduledMessage>) messageQueue.entries.clone()) {
                    if (scheduledMessage.message != msg) {
                        continue;
                    }
                    if (scheduledMessage.messageCopy != null) {
                        // The copy is checked again under the entry's monitor, so two threads
                        // cannot both recycle it.
                        synchronized (scheduledMessage) {
                            Message copy = scheduledMessage.messageCopy;
                            if (copy != null) {
                                copy.recycle();
                                scheduledMessage.messageCopy = null;
                            }
                        }
                    }
                    messageQueue.entries.size();
                    messageQueue.entries.remove(scheduledMessage);
                    break;
                }
                super.dispatchMessage(msg);
                return;
            default:
                super.dispatchMessage(msg);
                return;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                super.handleMessage(message);
                WeakReference weakReference = this.owner;
                if (weakReference != null && weakReference.get() != null) {
                    ((PausableMessageQueue) weakReference.get()).getClass();
                }
                return;
            default:
                int i = message.what;
                // BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE are -3, -2 and -1, so they
                // cannot clash with the dismiss code 1. For these codes obj must be the click
                // listener; for code 1 it must be the dialog.
                if (i == DialogInterface.BUTTON_NEUTRAL || i == DialogInterface.BUTTON_NEGATIVE || i == DialogInterface.BUTTON_POSITIVE) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) this.owner.get(), message.what);
                    return;
                } else if (i == 1) {
                    ((DialogInterface) message.obj).dismiss();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        switch (this.mode) {
            case 0:
                WeakReference weakReference = this.owner;
                if (weakReference != null && weakReference.get() != null) {
                    PausableMessageQueue pausableMessageQueue = (PausableMessageQueue) this.owner.get();
                    pausableMessageQueue.queue.entries.size();
                    boolean paused = pausableMessageQueue.paused;
                    ScheduledMessage message2 = new ScheduledMessage(msg, uptimeMillis);
                    if (paused) {
                        // A paused message keeps its remaining delay. For example, a message
                        // scheduled for uptime 5000 while the clock reads 3000 gets 2000, and it
                        // is recorded but not sent.
                        message2.delayMillis = message2.scheduledTime - SystemClock.uptimeMillis();
                    }
                    pausableMessageQueue.queue.entries.size();
                    pausableMessageQueue.queue.entries.add(message2);
                    // Returns true only when the queue is not paused and the looper accepted the
                    // message. A paused send still adds the entry but returns false.
                    if (!paused && super.sendMessageAtTime(msg, uptimeMillis)) {
                        return true;
                    }
                }
                return false;
            default:
                return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    public WeakMessageHandler() {
        this.mode = 1;
    }
}
