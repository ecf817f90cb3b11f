package app.media;

/** Stand-in: media library (ads SDK) PesReader (declaration only). */
public final class PesPacketReader implements TsPayloadReader {
    public PesPacketReader(ElementaryStreamReader reader) {
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
    }
}
