package app.media;

/** Stand-in: media library (ads SDK) SectionPayloadReader interface. */
public interface SectionParser {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(ParsableByteArray sectionData);
}
