package app.media;

/** Stand-in: media library (ads SDK) TsPayloadReader interface. */
public interface TsPayloadReader {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);
}
