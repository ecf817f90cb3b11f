package app.media;

/** Stand-in: media library (ads SDK) ElementaryStreamReader, base of the stream readers (declaration only). */
public abstract class ElementaryStreamReader {
    public void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
    }

    public void startPacket(int flags, long timeUs) {
    }

    public void consume(ParsableByteArray data) {
    }

    public void packetFinished() {
    }

    public void seek() {
    }
}
