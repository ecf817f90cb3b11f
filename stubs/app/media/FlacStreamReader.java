package app.media;

/** Stand-in: media library (ads SDK) Ogg FlacReader (declaration only). */
public final class FlacStreamReader extends StreamReader {
}
