package app.media;

/** Stand-in: ads SDK task started for a queued operation (declaration only). */
public final class QueueTask {
    public QueueTask(int kind, TsSectionReader queue, Operation operation, boolean flag) {
    }
}
