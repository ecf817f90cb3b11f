package app.media;

/** Stand-in: media library (ads SDK) PositionHolder. */
public final class PositionHolder {
    public long position;
}
