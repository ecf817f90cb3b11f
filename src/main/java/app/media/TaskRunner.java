/*
 * Runs work for a TaskQueue according to mode: mode 0 re-posts itself to the queue's executor, and
 * every other mode drains the queue on the current thread.
 */
package app.media;

public final class TaskRunner implements Runnable {
    public final int mode;
    public final TaskQueue owner;

    public TaskRunner(TaskQueue queue, int mode) {
        this.mode = mode;
        this.owner = queue;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TaskQueue queue = this.owner;
                // Mode 0 does not drain the queue itself. It submits a new mode-2 runner to
                // queue.executor, so the drain happens wherever that executor runs it.
                TaskRunner next = new TaskRunner(queue, 2);
                queue.executor.execute(next);
                return;
            case 1:
                this.owner.drain();
                return;
            default:
                this.owner.drain();
        }
    }
}
