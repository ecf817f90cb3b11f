package app.editor.handlers;

import android.os.Handler;
import android.os.Message;

import app.dispatch.SnackbarManager;
import app.feedback.SnackbarRecord;
import app.queue.GifFrameLoader;
import app.queue.QueuedItem;

import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;

/**
 * kind picks the target type: 0 for SplashActivity, 1 for SnackbarManager, anything else for
 * GifFrameLoader.
 */
public final class MessageHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                if (message.what == -1) {
                    // SplashActivity: message -1 continues the splash flow
                    ((SplashActivity) this.target).fetchAppsThenOpen();
                }
                // Always returns false, so the Handler's own handleMessage still runs after this.
                return false;
            case 1:
                // Message 0: cancel the record if it is still the current or the next one
                if (message.what != 0) {
                    return false;
                }
                SnackbarManager manager = (SnackbarManager) this.target;
                SnackbarRecord record = (SnackbarRecord) message.obj;
                // Comparing and cancelling under the lock keeps the current and next records from
                // changing in between. The match is by reference.
                synchronized (manager.lock) {
                    if (manager.currentRecord == record || manager.nextRecord == record) {
                        manager.cancelRecord(record, 2);
                    }
                }
                return true;
            default:
                // Message 1 is processed and consumed; message 2 is handed to the delegate but not consumed
                GifFrameLoader processor = (GifFrameLoader) this.target;
                int i = message.what;
                if (i == 1) {
                    processor.process((QueuedItem) message.obj);
                    return true;
                } else if (i != 2) {
                    return false;
                } else {
                    QueuedItem item = (QueuedItem) message.obj;
                    processor.delegate.handle(item);
                    // Returning false lets the Handler's own handleMessage also see message 2.
                    return false;
                }
        }
    }
}
