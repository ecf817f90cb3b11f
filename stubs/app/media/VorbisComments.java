package app.media;

import java.util.List;

/** Stand-in: media library (ads SDK) VorbisUtil comment reading (declaration only). */
public final class VorbisComments {
    public static CommentHeader readComments(ParsableByteArray data, boolean hasMetadataHeader, boolean hasFramingBit) {
        throw new UnsupportedOperationException();
    }

    public static MetadataEntries fromComments(List<String> comments) {
        throw new UnsupportedOperationException();
    }
}
