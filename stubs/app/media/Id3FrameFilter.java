package app.media;

/** Stand-in: media library (ads SDK) Id3Decoder.FramePredicate (declaration only). */
public final class Id3FrameFilter {
    public static final Id3FrameFilter DEFAULT = new Id3FrameFilter();
}
