package app.media;

/** Stand-in: media library (ads SDK) FlacStreamMetadata (declaration only). */
public final class StreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;
    public final SeekTable seekTable;
    public final MetadataEntries metadata;

    /** Parses the STREAMINFO block that starts at offset. */
    public StreamInfo(int offset, byte[] data) {
        // Throws here, unlike the media library's FlacStreamMetadata, which parses the STREAMINFO
        // block at this offset.
        throw new UnsupportedOperationException();
    }

    public StreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels,
            int bitsPerSample, long totalSamples, SeekTable seekTable, MetadataEntries metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    public Format getFormat(byte[] streamMarkerAndInfoBlock, MetadataEntries id3Metadata) {
        // Throws here, while the library builds the track's Format from these fields.
        throw new UnsupportedOperationException();
    }

    public long getDurationUs() {
        return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000L / sampleRate;
    }
}
