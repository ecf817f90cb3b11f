/*
 * The last three constructor arguments are ignored here, and read and createSeekMap throw, unlike
 * the library's seeker.
 */
package app.media;

/** Stand-in: media library (ads SDK) DefaultOggSeeker (declaration only). */
public final class DefaultSeeker implements Seeker {
    public final StreamReader reader;
    public final long payloadStart;
    public final long payloadEnd;
    public long totalGranules;

    public DefaultSeeker(StreamReader reader, long payloadStart, long payloadEnd, long firstPayloadPageSize,
            long firstPayloadPageGranulePosition, boolean firstPayloadPageIsLastPage) {
        this.reader = reader;
        this.payloadStart = payloadStart;
        this.payloadEnd = payloadEnd;
    }

    @Override
    public long read(ExtractorInput input) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void startSeek(long targetGranule) {
    }

    @Override
    public SeekMap createSeekMap() {
        throw new UnsupportedOperationException();
    }
}
