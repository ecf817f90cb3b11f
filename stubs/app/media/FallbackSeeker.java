/*
 * Its read and createSeekMap throw, unlike the library's seeker.
 */
package app.media;

/** Stand-in: media library (ads SDK) UnseekableOggSeeker (declaration only). */
public final class FallbackSeeker implements Seeker {
    public FallbackSeeker(byte unused, int id) {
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
