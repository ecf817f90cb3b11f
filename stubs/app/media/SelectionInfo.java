package app.media;

/** Stand-in: media library (ads SDK) track selector info object (declaration only). */
public final class SelectionInfo {
}
