package app.media;

/** Stand-in: media library (ads SDK) Id3Peeker / Id3Decoder (declaration only). */
public final class Id3Decoder {
    public Id3Decoder(int unusedId) {
    }

    /** Peeks the ID3 tags at the input's peek position; null when there is none. */
    public MetadataEntries decode(ExtractorInput input, Id3FrameFilter filter) {
        throw new UnsupportedOperationException();
    }
}
