package app.media;

/** Stand-in: media library (ads SDK) TsPayloadReader.TrackIdGenerator (declaration only). */
public final class TrackIdGenerator {
    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
    }
}
