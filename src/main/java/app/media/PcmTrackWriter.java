/*
 * Writes PCM audio from an extractor input into a track output and commits whole frames as samples
 * of roughly a tenth of a second each. The constructor checks that the header's block size equals
 * one frame, then derives the target sample size and the track format from it. sendSampleBatch
 * publishes a seek map over the data range together with that format. feedInputBytes is then
 * called repeatedly to append bytes and commit samples, each timestamped from startTimeUs by the
 * number of frames written so far; seek resets that count and the buffered bytes.
 */
package app.media;

import java.io.EOFException;

public final class PcmTrackWriter implements SampleWriter {

    public final PcmHeader format;
    public final int targetSampleSize;
    public final Format trackFormat;
    public final ExtractorOutput extractorOutput;
    public final TrackOutput trackOutput;

    /**
     * Bytes handed to trackOutput but not yet committed in a sample; less than one block whenever
     * feedInputBytes returns.
     */
    public int bufferPosition;
    public long samplesWritten;
    public long startTimeUs;

    public PcmTrackWriter(ExtractorOutput extractorOutput, TrackOutput trackOutput, PcmHeader format, String mimeType, int pcmEncoding) throws ParserException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.format = format;
        int bytesPerFrame = format.bitsPerSample * format.channelCount / 8;
        int blockSize = format.blockSize;
        if (blockSize != bytesPerFrame) {
             throw ParserException.create("Expected block size: " + bytesPerFrame + "; got: " + blockSize, null);
        }
        int bytesPerSecond = format.sampleRate * bytesPerFrame;
        int bitsPerSecond = bytesPerSecond * 8;
        // About 100 ms of audio but never less than one frame: 44100 Hz 16-bit stereo gives 4-byte
        // frames, 176400 bytes per second and a 17640-byte target.
        this.targetSampleSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = mimeType;
        builder.averageBitrate = bitsPerSecond;
        builder.peakBitrate = bitsPerSecond;
        builder.maxInputSize = this.targetSampleSize;
        builder.channelCount = format.channelCount;
        builder.sampleRate = format.sampleRate;
        builder.pcmEncoding = pcmEncoding;
        this.trackFormat = new Format(builder);
    }

    @Override
    public final void seek(long timeUs) {
        this.startTimeUs = timeUs;
        this.bufferPosition = 0;
        this.samplesWritten = 0L;
    }

    @Override
    public final void sendSampleBatch(int dataStartPosition, long dataEndPosition) {
        PcmSeekMap seekMap = new PcmSeekMap(this.format, 1, dataStartPosition, dataEndPosition);
        this.extractorOutput.seekMap(seekMap);
        this.trackOutput.format(this.trackFormat);
    }

    @Override
    public final boolean feedInputBytes(ExtractorInput input, long bytesRemaining) throws EOFException {
        // Refill internal buffer until we have a full block
        while (bytesRemaining > 0L && this.bufferPosition < this.targetSampleSize) {
            int bytesToRead = (int) Math.min(this.targetSampleSize - this.bufferPosition, bytesRemaining);
            // A result of -1 means end of input; zeroing bytesRemaining ends the loop and makes
            // the call report completion.
            int bytesRead = this.trackOutput.sampleData(input, bytesToRead, true);
            if (bytesRead == -1) {
                bytesRemaining = 0L;
            } else {
                this.bufferPosition += bytesRead;
                bytesRemaining -= (long) bytesRead;
            }
        }

        PcmHeader format = this.format;
        int samplesInBuffer = this.bufferPosition / format.blockSize;

        // Emit all whole blocks as one sample and keep the remainder buffered
        if (samplesInBuffer > 0) {
            // The offset is counted in frames: after 4410 frames at 44100 Hz, the next sample
            // starts 100000 µs after startTimeUs.
            long timeUs = this.startTimeUs + MediaMath.scaleTimestamp(this.samplesWritten, 1_000_000L, format.sampleRate);
            int bytesToFlush = samplesInBuffer * format.blockSize;
            int remainingBytes = this.bufferPosition - bytesToFlush;

            // The partial frame is passed as the offset, so those bytes stay pending and lead the
            // next sample.
            this.trackOutput.sampleMetadata(timeUs, 1, bytesToFlush, remainingBytes, null);
            this.samplesWritten += (long) samplesInBuffer;
            this.bufferPosition = remainingBytes;
        }
        return bytesRemaining <= 0;
    }
}
