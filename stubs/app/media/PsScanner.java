package app.media;

/** Stand-in: media library (ads SDK) PsDurationReader (declaration only). */
public final class PsScanner {
    public boolean durationReadFinished;
    public boolean lastScrTimestampScanned;
    public boolean firstScrTimestampScanned;
    /** Raw 90 kHz SCR values. */
    public long lastScrTimestampUs = -9223372036854775807L;
    public long firstScrTimestampUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public final ParsableByteArray scanBuffer = new ParsableByteArray(0, ByteArrays.EMPTY);
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster();

    public PsScanner(int unusedId) {
    }

    public static int readStartCode(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
    }

    /** Reads the SCR of a pack header; the unset time when its marker bits are wrong. */
    public static long readScrUs(ParsableByteArray data) {
        throw new UnsupportedOperationException();
    }
}
