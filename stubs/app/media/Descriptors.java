package app.media;

import java.util.List;

/** Stand-in: media library (ads SDK) DefaultTsPayloadReaderFactory (declaration only). */
public final class Descriptors {
    public List captionFormats(EsInfo descriptor) {
        throw new UnsupportedOperationException();
    }
}
