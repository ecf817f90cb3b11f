/*
 * Bookkeeping entry for one message sent through WeakMessageHandler. It holds the original
 * message, a Message.obtain copy that the handler recycles on dispatch, the target uptime, and the
 * time left when the message was queued while paused.
 */
package app.ads;

import android.os.Message;

public final class ScheduledMessage {
    public long delayMillis;

    public final Message message;
    public Message messageCopy;
    public final long scheduledTime;

    public ScheduledMessage(Message message, long uptimeMillis) {
        this.message = message;
        this.messageCopy = Message.obtain(message);
        this.scheduledTime = uptimeMillis;
    }
}
