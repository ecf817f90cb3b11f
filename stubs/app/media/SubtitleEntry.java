package app.media;

/** Stand-in: media library (ads SDK) TsPayloadReader.DvbSubtitleInfo (declaration only). */
public final class SubtitleEntry {
    public SubtitleEntry(String language, byte[] initializationData) {
    }
}
