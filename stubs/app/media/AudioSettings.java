package app.media;

/** Stand-in: media library (ads SDK) AudioAttributes (declaration only). */
public final class AudioSettings {
    public static final AudioSettings DEFAULT = new AudioSettings();
}
