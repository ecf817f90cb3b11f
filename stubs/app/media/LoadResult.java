package app.media;

/** Stand-in: ads SDK load result (declaration only). */
public final class LoadResult {
}
