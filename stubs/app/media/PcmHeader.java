package app.media;

/** Stand-in: media library (ads SDK) WavFormat (declaration only). */
public final class PcmHeader {
    public int channelCount;
    public int sampleRate;
    public int blockSize;
    public int bitsPerSample;
}
