package app.media;

import java.io.IOException;

/** Stand-in: media library (ads SDK) Extractor interface. */
public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void setOutput(ExtractorOutput output);

    /** Returns 0 to continue, 1 to seek to seekPosition.position, -1 at the end of the input. */
    int read(ExtractorInputSource input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);
}
