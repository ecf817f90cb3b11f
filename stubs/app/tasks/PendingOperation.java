package app.tasks;

import app.media.LambdaCallback;
import app.media.Operation;
import app.media.PassthroughReader;
import app.media.QueueTask;

/** Stand-in: ads SDK running operation (declaration only). */
public final class PendingOperation {
    public PendingOperation(PassthroughReader reader, LambdaCallback callback, Operation operation) {
    }

    public void start(QueueTask task) {
    }
}
