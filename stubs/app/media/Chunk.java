package app.media;

/** Stand-in: media library (ads SDK) Chunk (declaration only). */
public final class Chunk {
}
