package app.media;

/** Stand-in: media library (ads SDK) BinarySearchSeeker.SeekTimestampConverter (FLAC sample numbers, PS identity; declaration only). */
public final class SeekTimestampConverter {
    public SeekTimestampConverter(StreamInfo streamInfo, int unusedId) {
    }

    public SeekTimestampConverter(int unusedId) {
    }
}
