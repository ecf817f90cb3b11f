package app.media;

/** Stand-in: media library (ads SDK) Tracks (declaration only). */
public final class TrackGroupsInfo {
}
