package app.media;

/** Stand-in: media library (ads SDK) Util.EMPTY_BYTE_ARRAY. */
public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
