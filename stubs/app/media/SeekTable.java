package app.media;

/** Stand-in: media library (ads SDK) FlacStreamMetadata.SeekTable (declaration only). */
public final class SeekTable {
}
