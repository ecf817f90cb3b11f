package app.media;

/** Stand-in: media library (ads SDK) track Format (declaration only). */
public final class Format {
    public final int sampleRate;

    public Format(TrackFormatBuilder builder) {
        sampleRate = builder.sampleRate;
    }
}
