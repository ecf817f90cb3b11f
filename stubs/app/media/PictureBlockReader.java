package app.media;

/** Stand-in: media library (ads SDK) FLAC picture block reading (declaration only). */
public final class PictureBlockReader {
    public static Object readBlock(ParsableByteArray data) {
        throw new UnsupportedOperationException();
    }
}
