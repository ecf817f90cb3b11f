package app.media;

/** Stand-in: media library (ads SDK) PlaybackParameters (declaration only). */
public final class PlaybackSpeed {
    public float speed;
    public long usPerMs;
}
