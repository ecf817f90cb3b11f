package app.media;

/** Stand-in: ads SDK video frame listener (declaration only). */
public interface FrameListener {
}
