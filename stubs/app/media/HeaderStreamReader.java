package app.media;

/** Stand-in: media library (ads SDK) Ogg VorbisReader (declaration only). */
public final class HeaderStreamReader extends StreamReader {
}
