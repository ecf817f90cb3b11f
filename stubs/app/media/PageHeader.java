package app.media;

/** Stand-in: media library (ads SDK) OggPageHeader (declaration only). */
public final class PageHeader {
    public int flags;
    /** Granule position. */
    public long position;
    public int sequence;
    public int headerSize;
    public int bodySize;

    public boolean populate(ExtractorInput input, boolean quiet) {
        throw new UnsupportedOperationException();
    }
}
