package app.media;

/** Stand-in: ads SDK merged Runnable that notifies a frame listener (declaration only). */
public final class FrameDispatchRunnable implements Runnable {
    public FrameDispatchRunnable(FrameListener listener, int id) {
    }

    @Override
    public void run() {
    }
}
