package app.media;

/** Stand-in: media library (ads SDK) Clock (declaration only). */
public final class Ordering {
    public static final Ordering DEFAULT = new Ordering();
}
