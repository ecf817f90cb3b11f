package app.load;

/** Stand-in: media library (ads SDK) load result (declaration only). */
public final class LoadResult {
}
