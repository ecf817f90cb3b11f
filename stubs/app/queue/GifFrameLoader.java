package app.queue;

/**
 * Declaration of a library internal: Glide's GIF frame loader (package-private there), whose
 * handler callback (MessageHandlerCallback's default kind) hands it ready frames and frames to
 * clear.
 */
public class GifFrameLoader {

    /** Clears the targets of frames no longer shown. */
    public interface Delegate {
        void handle(QueuedItem item);
    }

    public Delegate delegate;

    public void process(QueuedItem item) {
    }
}
