package app.media;

/** Stand-in: media library (ads SDK) PlayerMessage (declaration only). */
public final class PlayerMessage {
}
