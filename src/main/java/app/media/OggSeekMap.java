/*
 * Estimates Ogg seek positions by assuming bytes are spread evenly over granules between
 * payloadStart and payloadEnd. The duration comes from totalGranules and the sample rate.
 */
package app.media;

public final class OggSeekMap implements SeekMap {
    public final DefaultSeeker source;

    @Override // app.media.SeekMap
    public final SeekResult getSeekPoints(long timeUs) {
        DefaultSeeker seeker = this.source;
        // Converts microseconds to granules. At 48000 Hz, 2000000 µs gives 96000.
        long granule = (seeker.reader.sampleRate * timeUs) / 1000000L;
        long start = seeker.payloadStart;
        long end = seeker.payloadEnd;
        // Estimate the byte position, step back a little and keep it inside the payload
        long bounded = MediaUtil.constrain((end - start) * granule / seeker.totalGranules + start + -30000L, start, end - 1L);
        SeekPosition entry = new SeekPosition(timeUs, bounded);

        return new SeekResult(entry, entry);
    }

    @Override // app.media.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // app.media.SeekMap
    public final long getDurationUs() {
        DefaultSeeker seeker = this.source;
        // For example, 96000 granules at 48000 Hz give 2000000 µs.
        return (seeker.totalGranules * 1000000L) / seeker.reader.sampleRate;
    }

    public OggSeekMap(DefaultSeeker source) {
        this.source = source;
    }
}
