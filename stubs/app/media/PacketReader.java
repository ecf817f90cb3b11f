package app.media;

/** Stand-in: media library (ads SDK) OggPacket (declaration only). */
public final class PacketReader {
    public final ParsableByteArray packet = new ParsableByteArray(0, new byte[65025]);
    public final PageHeader header = new PageHeader();
    public int segmentIndex = -1;
    public boolean populated;

    /**
     * Throws, where the library's version reads a packet.
     */
    public boolean readPacket(ExtractorInput input) {
        throw new UnsupportedOperationException();
    }
}
