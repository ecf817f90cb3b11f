package app.media;

/** Stand-in: media library (ads SDK) VorbisUtil.VorbisIdHeader (declaration only). */
public final class TableSet {
}
