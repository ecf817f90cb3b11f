package app.media;

/** Stand-in: media library (ads SDK) AC-3 (kind 0) and AC-4 (kind 1) readers (declaration only). */
public final class AudioStreamReader extends ElementaryStreamReader {
    public AudioStreamReader(String language, int kind) {
    }
}
