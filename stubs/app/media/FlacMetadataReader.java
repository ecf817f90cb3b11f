package app.media;

/** Stand-in: media library (ads SDK) FlacMetadataReader (declaration only). */
public final class FlacMetadataReader {
    public static SeekTable readSeekTableMetadataBlock(ParsableByteArray data) {
        throw new UnsupportedOperationException();
    }
}
