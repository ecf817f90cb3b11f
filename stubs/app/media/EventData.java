package app.media;

/** Stand-in: media library (ads SDK) Player.Events (declaration only). */
public final class EventData {
}
