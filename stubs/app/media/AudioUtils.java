package app.media;

/** Stand-in: media library (ads SDK) Ac3Util frame sizes and VorbisUtil header check (declaration only). */
public final class AudioUtils {
    public static int getFrameSize(int fscod, int frmsizecod) {
        throw new UnsupportedOperationException();
    }

    public static boolean isHeaderValid(int headerType, ParsableByteArray header, boolean quiet) throws ParserException {
        throw new UnsupportedOperationException();
    }
}
