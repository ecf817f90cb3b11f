package app.media;

/** Stand-in: media library (ads SDK) PictureFrame.fromPictureBlock (declaration only). */
public final class PictureFrameParser {
    public static PictureFrame parse(Object pictureBlock) {
        throw new UnsupportedOperationException();
    }
}
