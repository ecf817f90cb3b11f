package app.media;

/** Stand-in: media library (ads SDK) TrackOutput interface, implemented by the caller. */
public interface TrackOutput {
    void format(Format format);

    void sampleData(int length, ParsableByteArray data);

    /** Reads up to length bytes from the input into the sample; -1 at the end of the input. */
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput);

    void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] cryptoData);
}
