package app.media;

/** Stand-in: media library (ads SDK) MediaCodecInfo (declaration only). */
public final class CodecInfo {
    public String name;
}
