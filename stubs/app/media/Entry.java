package app.media;

/** Stand-in: media library (ads SDK) ExoTrackSelection (declaration only). */
public final class Entry {
}
