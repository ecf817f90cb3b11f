package app.queue;

/**
 * Declaration of a library internal: one frame target queued by Glide's GIF frame loader, named by
 * MessageHandlerCallback's default kind.
 */
public class QueuedItem {
}
