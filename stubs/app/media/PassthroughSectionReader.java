package app.media;

/** Stand-in: media library (ads SDK) PassthroughSectionPayloadReader (declaration only). */
public final class PassthroughSectionReader {
    public PassthroughSectionReader(String mimeType) {
    }
}
