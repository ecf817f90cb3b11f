package app.media;

/** Stand-in: media library (ads SDK) MediaSourceEventListener (declaration only). */
public interface Listener {
}
