package app.media;

/** Stand-in: media library (ads SDK) FlacFrameReader (declaration only). */
public final class FlacFrameReader {
    /** Checks the frame header at the data's position and puts its first sample number in sampleNumberHolder. */
    public static boolean checkAndReadFrameHeader(ParsableByteArray data, StreamInfo streamInfo, int frameStartMarker,
            PositionHolder sampleNumberHolder) {
        throw new UnsupportedOperationException();
    }
}
