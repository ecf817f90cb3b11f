package app.media;

/** Stand-in: media library (ads SDK) extractor input interface, the type that Extractor.read takes; ExtractorInput is the one implementation. */
public interface ExtractorInputSource {
}
