/*
 * Holds state only, unlike the library's PesReader, which also parses packets.
 */
package app.media;

/** Stand-in: media library (ads SDK) PsExtractor.PesReader state. */
public final class PsTrack {
    public final ParsableBitArray bitArray = new ParsableBitArray(64, new byte[64]);
    public final ElementaryStreamReader reader;
    public final TimestampAdjuster timestampAdjuster;
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean timestampAdjusted;

    public PsTrack(ElementaryStreamReader reader, TimestampAdjuster timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
