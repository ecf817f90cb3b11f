package app.media;

/** Stand-in: media library (ads SDK) ParsableBitArray: a byte array read bit by bit, most significant bit first. */
public final class ParsableBitArray {
    public final byte[] data;
    private int bitPosition;

    public ParsableBitArray(int limit, byte[] data) {
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1);
        }
        return value;
    }
}
