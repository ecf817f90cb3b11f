package app.media;

import java.io.EOFException;

/** Stand-in: media library (ads SDK) WavExtractor.OutputWriter interface. */
public interface SampleWriter {
    void seek(long timeUs);

    void sendSampleBatch(int dataStartPosition, long dataEndPosition);

    boolean feedInputBytes(ExtractorInput input, long bytesLeft) throws EOFException;
}
