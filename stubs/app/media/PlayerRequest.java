package app.media;

/** Stand-in: media library (ads SDK) player request (declaration only). */
public final class PlayerRequest {
}
