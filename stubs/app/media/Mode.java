package app.media;

/** Stand-in: media library (ads SDK) SeekParameters (declaration only). */
public final class Mode {
    public static final Mode DEFAULT = new Mode();
}
