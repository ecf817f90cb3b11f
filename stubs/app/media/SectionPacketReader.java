package app.media;

/** Stand-in: media library (ads SDK) SectionReader (declaration only). */
public final class SectionPacketReader implements TsPayloadReader {
    public SectionPacketReader(PassthroughSectionReader reader) {
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
    }
}
