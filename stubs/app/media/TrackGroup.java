package app.media;

/** Stand-in: media library (ads SDK) TrackGroup (declaration only). */
public final class TrackGroup {
}
