package app.media;

/** Stand-in: media library (ads SDK) Format.Builder (declaration only). */
public final class TrackFormatBuilder {
    public String mimeType;
    public int averageBitrate;
    public int peakBitrate;
    public int maxInputSize;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
}
