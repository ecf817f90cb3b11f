package app.media;

/** Stand-in: media library (ads SDK) player event (declaration only). */
public final class PlayerEvent {
}
