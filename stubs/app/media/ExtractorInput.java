package app.media;

/** Stand-in: media library (ads SDK) default extractor input with its peek buffer (declaration only). */
public abstract class ExtractorInput implements ExtractorInputSource {
    public byte[] peekBuffer;
    public int peekBufferPosition;
    public int peekBufferLength;
    public long position;
    /** Input length in bytes, -1 when unknown. */
    public long length;

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract void peekFully(byte[] target, int offset, int length);

    public abstract boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract void skipFully(int length);

    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);

    public abstract void advancePeekPosition(int length);

    public abstract void ensureSpaceForPeek(int length);

    /** Returns the bytes read, or -1 at the end of the input. */
    public abstract int readFromStream(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput);

    /** Returns the bytes read, or -1 at the end of the input. */
    public abstract int read(byte[] target, int offset, int length);

    public long getPeekPosition() {
        return position + peekBufferPosition;
    }
}
