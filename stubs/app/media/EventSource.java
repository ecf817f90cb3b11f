package app.media;

/** Stand-in: media library (ads SDK) Player (declaration only). */
public interface EventSource {
}
