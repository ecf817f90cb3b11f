package app.media;

/** Stand-in: media library (ads SDK) frame information (declaration only). */
public final class FrameInfo {
}
