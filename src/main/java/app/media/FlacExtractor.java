/*
 * Demultiplexes a FLAC stream into one audio track through a resumable state machine, doing one
 * step per read() call. The steps are: skip a leading ID3 tag, peek the 42-byte head, check the
 * stream marker, parse metadata blocks into StreamInfo and publish the track format, read the
 * first frame's sync word and publish a seek map, then cut frames out of a 32 KB buffer and pass
 * them to the TrackOutput as samples. setOutput must run before read, because every later state
 * writes to trackOutput. seek() resets the frame cursor; after a seek to a non-zero time, the
 * sample number is recovered from the next frame header. Pending binary-search seeks go to the
 * PsSeekMap built when there is no seek table.
 */
package app.media;

import java.util.Arrays;

public final class FlacExtractor implements Extractor {
    /**
     * Set only when the stream has no seek table but a known length and sample count; while it
     * holds a seek operation, read() hands control to it.
     */
    public PsSeekMap seeker;
    public TrackOutput trackOutput;
    /**
     * Receives the first 42 bytes peeked in state 1: per the FLAC layout, 4 marker bytes, a 4-byte
     * block header and the 34-byte STREAMINFO body; later passed to StreamInfo.getFormat.
     */
    public final byte[] streamInfoBuffer = new byte[42];
    /**
     * Sliding window over frame data: position marks the first byte not yet sent to trackOutput
     * and limit marks the end of the bytes read so far; capacity is 32768.
     */
    public final ParsableByteArray frameBuffer = new ParsableByteArray(0, new byte[32768]);
    /**
     * Filled by FlacFrameReader.checkAndReadFrameHeader; its position is taken as the first sample
     * number of the frame just found.
     */
    public final PositionHolder frameHolder = new PositionHolder();
    public int readState = STATE_READ_ID3_METADATA;
    /**
     * States advance in ascending order, one per read() call; only seek to position 0 moves back
     * to the first state.
     */
    private static final int STATE_READ_ID3_METADATA = 0;
    private static final int STATE_PEEK_STREAM_INFO_BLOCK = 1;
    private static final int STATE_READ_STREAM_MARKER = 2;
    private static final int STATE_READ_METADATA = 3;
    private static final int STATE_READ_FRAME_START_MARKER = 4;
    private static final int STATE_READ_FRAMES = 5;
    public ExtractorOutput extractorOutput;
    public MetadataEntries metadata;
    public StreamInfo streamInfo;
    /**
     * Minimum distance in bytes from a frame's start before the search for the next header begins;
     * set to max(minFrameSize, 6).
     */
    public int searchLookahead;
    /**
     * Despite the name, counts bytes of the current frame already written with sampleData; it
     * becomes the sample size when the frame is committed.
     */
    public int pendingSampleCount;
    /**
     * First sample number of the frame being assembled; -1 means unknown after a seek and triggers
     * the header peek in read().
     */
    public long frameFirstSampleNumber;
    /**
     * The full 16-bit value that opened the first frame, passed to the frame-header checks when
     * searching for later frames.
     */
    public int frameStartMarker;
    /**
     * Compared with the first four stream bytes taken as an unsigned big-endian value.
     */
    private static final int FLAC_SIGNATURE = 1716281667;

    @Override
    public final void setOutput(ExtractorOutput output) {
        extractorOutput = output;
        // Declares a single track with id 0 and type 1, then ends track declaration so the output
        // expects no others.
        trackOutput = output.track(0, 1);
        output.endTracks();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts the whole parse from the ID3 step; any other position keeps the
        // parsed StreamInfo and only passes the target time to the seeker, if one exists.
        if (position == 0L) {
            readState = STATE_READ_ID3_METADATA;
        } else {
            PsSeekMap seeker = this.seeker;
            if (seeker != null) {
                seeker.setSeekTargetUs(timeUs);
            }
        }

        // A non-zero target leaves the first sample number unknown (-1), so the next frame-state
        // read peeks the frame header to recover it; at time 0 it is known to be 0.
        frameFirstSampleNumber = timeUs != 0L ? -1L : 0L;
        pendingSampleCount = 0;
        // Drops buffered frame bytes so no data from before the seek is emitted.
        frameBuffer.reset(0);
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // Decodes any ID3 data first, then peeks four bytes and reports whether they equal the
        // FLAC signature.
        Id3FrameFilter filter = Id3FrameFilter.DEFAULT;
        Id3Decoder decoder = new Id3Decoder(10);
        decoder.decode(input, filter);

        byte[] flacSignature = new byte[4];
        input.peekFully(flacSignature, 0, 4, false);
        byte b1 = flacSignature[0];
        byte b2 = flacSignature[1];
        byte b3 = flacSignature[2];
        byte b4 = flacSignature[3];
        // Each byte is masked with 0xFF before shifting so sign extension cannot set high bits;
        // e.g. bytes 0x12 0x34 0x56 0x78 give 0x12345678.
        long signature = (long) (b1 & 0xFF) << 24 | (long) (b2 & 0xFF) << 16 | (long) (b3 & 0xFF) << 8 | (long) (b4 & 0xFF);
        return signature == FLAC_SIGNATURE;
    }

    @Override
    public final int read(ExtractorInputSource extractorInput, PositionHolder positionHolder) throws ParserException {
        // Works on a local copy of the state; each branch stores the next state in the field and
        // returns 0 so the caller invokes read() again.
        int readState = this.readState;
        int result = 0;
        if (readState != STATE_READ_ID3_METADATA) {
            byte[] streamInfoBuffer = this.streamInfoBuffer;
            // Peeking leaves the read position untouched and the peek position is rewound, so the
            // same 42 bytes are read again by the next two states.
            if (readState == STATE_PEEK_STREAM_INFO_BLOCK) {
                ((ExtractorInput) extractorInput).peekFully(streamInfoBuffer, 0, 42, false);
                ((ExtractorInput) extractorInput).peekBufferPosition = 0;
                this.readState = STATE_READ_STREAM_MARKER;
                return 0;
            }

            // Consumes the four marker bytes; anything other than the signature aborts with a
            // ParserException.
            if (readState == STATE_READ_STREAM_MARKER) {
                byte[] marker = new byte[4];
                ((ExtractorInput) extractorInput).readFully(marker, 0, 4, false);
                byte m1 = marker[0];
                byte m2 = marker[1];
                byte m3 = marker[2];
                byte m4 = marker[3];
                long sig = (long) (m1 & 0xFF) << 24 | (long) (m2 & 0xFF) << 16 | (long) (m3 & 0xFF) << 8 | (long) (m4 & 0xFF);
                if (sig != FLAC_SIGNATURE) {
                    throw ParserException.create("Failed to read FLAC stream marker.", null);
                }
                this.readState = STATE_READ_METADATA;
                return 0;
            }

            // Parses metadata blocks until one has its last-block flag set, replacing StreamInfo
            // with a new instance for each block that adds data.
            if (readState == STATE_READ_METADATA) {
                StreamInfo currentStreamInfo = this.streamInfo;
                boolean isLastBlock;

                do {
                    ((ExtractorInput) extractorInput).peekBufferPosition = 0;
                    // Header layout: 1-bit last-block flag, 7-bit type, 24-bit data size; e.g.
                    // bytes 0x84 0x00 0x00 0x28 give last=true, type 4, size 40, so blockLength is
                    // 44.
                    byte[] blockHeader = new byte[4];
                    ParsableBitArray blockHeaderBits = new ParsableBitArray(4, blockHeader);
                    ((ExtractorInput) extractorInput).peekFully(blockHeader, 0, 4, false);
                    isLastBlock = blockHeaderBits.readBit();
                    int blockType = blockHeaderBits.readBits(7);
                    int blockDataSize = blockHeaderBits.readBits(24);
                    // The block length includes the 4 header bytes, which were only peeked
                    int blockLength = 4 + blockDataSize;
                    // Type 0 is STREAMINFO: 38 bytes are read, the 4 header bytes plus the 34-byte
                    // body.
                    if (blockType == 0) {
                        byte[] streamInfoDataBytes = new byte[38];
                        ((ExtractorInput) extractorInput).readFully(streamInfoDataBytes, 0, 38, false);
                        currentStreamInfo = new StreamInfo(4, streamInfoDataBytes);
                    } else {
                        // Every other block type needs STREAMINFO to have come first; otherwise an
                        // IllegalArgumentException is thrown.
                        if (currentStreamInfo == null) {
                            throw new IllegalArgumentException();
                        }

                        // Type 3 is a seek table: all StreamInfo fields are copied into a new
                        // instance that carries the parsed table and keeps the existing metadata.
                        if (blockType == 3) {
                            ParsableByteArray seekTableData = new ParsableByteArray(blockLength, 3);
                            ((ExtractorInput) extractorInput).readFully(seekTableData.data, 0, blockLength, false);
                            SeekTable seekTableResult = FlacMetadataReader.readSeekTableMetadataBlock(seekTableData);
                            long totalSamples = currentStreamInfo.totalSamples;
                            MetadataEntries existingMetadata = currentStreamInfo.metadata;
                            int minBlockSize = currentStreamInfo.minBlockSize;
                            int maxBlockSize = currentStreamInfo.maxBlockSize;
                            int minFrameSize = currentStreamInfo.minFrameSize;
                            int maxFrameSize = currentStreamInfo.maxFrameSize;
                            int sampleRate = currentStreamInfo.sampleRate;
                            int channels = currentStreamInfo.channels;
                            int bitsPerSample = currentStreamInfo.bitsPerSample;
                            currentStreamInfo = new StreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels, bitsPerSample, totalSamples, seekTableResult, existingMetadata);
                        } else {
                            MetadataEntries existingMetadata = currentStreamInfo.metadata;
                            // Type 4 holds Vorbis comments: after the 4 header bytes are skipped,
                            // the comments become metadata entries appended to any entries already
                            // present.
                            if (blockType == 4) {
                                ParsableByteArray commentsData = new ParsableByteArray(blockLength, 3);
                                ((ExtractorInput) extractorInput).readFully(commentsData.data, 0, blockLength, false);
                                commentsData.skipBytes(4);
                                MetadataEntries newEntries = VorbisComments.fromComments(Arrays.asList((String[]) VorbisComments.readComments(commentsData, false, false).comments));
                                // With no earlier entries, the new ones (possibly null) are used
                                // as they are; with earlier entries but a null new set, the old
                                // entries are kept.
                                if (existingMetadata != null) {
                                    if (newEntries != null) {
                                        existingMetadata = existingMetadata.appendEntries(newEntries.entries);
                                    }
                                    newEntries = existingMetadata;
                                }

                                long totalSamples = currentStreamInfo.totalSamples;
                                SeekTable seekTableCopy = currentStreamInfo.seekTable;
                                int minBlockSize = currentStreamInfo.minBlockSize;
                                int maxBlockSize = currentStreamInfo.maxBlockSize;
                                int minFrameSize = currentStreamInfo.minFrameSize;
                                int maxFrameSize = currentStreamInfo.maxFrameSize;
                                int sampleRate = currentStreamInfo.sampleRate;
                                int channels = currentStreamInfo.channels;
                                int bitsPerSample = currentStreamInfo.bitsPerSample;
                                currentStreamInfo = new StreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels, bitsPerSample, totalSamples, seekTableCopy, newEntries);
                            } else if (blockType == 6) {
                                ParsableByteArray pictureData = new ParsableByteArray(blockLength, 3);
                                ((ExtractorInput) extractorInput).readFully(pictureData.data, 0, blockLength, false);
                                pictureData.skipBytes(4);
                                PictureFrame pictureFrame = PictureFrameParser.parse(PictureBlockReader.readBlock(pictureData));
                                MetadataEntries pictureMetadata = new MetadataEntries(-9223372036854775807L, pictureFrame);
                                if (existingMetadata != null) {
                                    pictureMetadata = existingMetadata.appendEntries(pictureMetadata.entries);
                                }

                                long totalSamples = currentStreamInfo.totalSamples;
                                SeekTable seekTableCopy = currentStreamInfo.seekTable;
                                int minBlockSize = currentStreamInfo.minBlockSize;
                                int maxBlockSize = currentStreamInfo.maxBlockSize;
                                int minFrameSize = currentStreamInfo.minFrameSize;
                                int maxFrameSize = currentStreamInfo.maxFrameSize;
                                int sampleRate = currentStreamInfo.sampleRate;
                                int channels = currentStreamInfo.channels;
                                int bitsPerSample = currentStreamInfo.bitsPerSample;
                                currentStreamInfo = new StreamInfo(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels, bitsPerSample, totalSamples, seekTableCopy, pictureMetadata);
                            } else {
                                // Blocks of any other type are skipped whole, header bytes
                                // included.
                                ExtractorInput inputToSkip = (ExtractorInput) extractorInput;
                                inputToSkip.skipFully(blockLength);
                            }
                        }
                    }

                    this.streamInfo = currentStreamInfo;
                } while (!isLastBlock);

                // The lookahead is the minimum frame size but never below 6; e.g. minFrameSize 0
                // gives 6, and 14 gives 14.
                this.searchLookahead = Math.max(currentStreamInfo.minFrameSize, 6);
                // The format combines the peeked 42-byte head with the ID3 metadata found in state
                // 0.
                Format format = this.streamInfo.getFormat(streamInfoBuffer, this.metadata);
                this.trackOutput.format(format);
                this.readState = STATE_READ_FRAME_START_MARKER;
                return 0;
            }

            // Frame state (5). The getClass calls act as null checks that throw
            // NullPointerException if setOutput or the metadata state has not run.
            if (readState != STATE_READ_FRAME_START_MARKER) {
                this.trackOutput.getClass();
                StreamInfo streamInfoForFrames = this.streamInfo;
                streamInfoForFrames.getClass();
                PsSeekMap seeker = this.seeker;
                // Pending binary-search seeks take priority: while the seeker has an operation,
                // read() is delegated and no frame data is emitted.
                if (seeker == null || seeker.seekOperation == null) {
                    // After a seek to a non-zero time, the first sample number is recovered from
                    // the frame header at the current position before any bytes are taken.
                    if (this.frameFirstSampleNumber == -1L) {
                        ((ExtractorInput) extractorInput).peekBufferPosition = 0;
                        ExtractorInput peekInput = (ExtractorInput) extractorInput;
                        // Skips the first sync byte and peeks the second, whose low bit is the
                        // blocking-strategy flag; the next two header bytes are then skipped to
                        // reach the coded number.
                        peekInput.advancePeekPosition(1, false);
                        byte[] headerByteArray = new byte[1];
                        peekInput.peekFully(headerByteArray, 0, 1, false);
                        byte headerByte = headerByteArray[0];
                        // When this bit is set the header holds a sample number instead of a frame number
                        boolean blockingStrategy = 1 == (headerByte & 1);
                        // A coded sample number can take up to 7 UTF-8-style bytes, a frame number
                        // up to 6.
                        int bytesToPeek = blockingStrategy ? 7 : 6;
                        peekInput.advancePeekPosition(2, false);
                        ParsableByteArray byteArray = new ParsableByteArray(bytesToPeek, 3);
                        byte[] byteArrayData = byteArray.data;
                        int totalBytesRead = 0;

                        int bytesRead;
                        // Copies up to bytesToPeek bytes, using buffered peek bytes first and
                        // reading from the stream when none are buffered; end of input (-1) stops
                        // early with fewer bytes.
                        while (totalBytesRead < bytesToPeek) {
                            int remaining = bytesToPeek - totalBytesRead;
                            peekInput.ensureSpaceForPeek(remaining);
                            int available = peekInput.peekBufferLength - peekInput.peekBufferPosition;
                            if (available == 0) {
                                boolean allowEndOfInput = true;
                                int headerBytesRead = peekInput.readFromStream(peekInput.peekBuffer, peekInput.peekBufferPosition, remaining, 0, allowEndOfInput);
                                if (headerBytesRead != -1) {
                                    peekInput.peekBufferLength += headerBytesRead;
                                    System.arraycopy(peekInput.peekBuffer, peekInput.peekBufferPosition, byteArrayData, totalBytesRead, headerBytesRead);
                                    peekInput.peekBufferPosition += headerBytesRead;
                                    bytesRead = headerBytesRead;
                                } else {
                                    bytesRead = headerBytesRead;
                                }
                            } else {
                                bytesRead = Math.min(remaining, available);
                                System.arraycopy(peekInput.peekBuffer, peekInput.peekBufferPosition, byteArrayData, totalBytesRead, bytesRead);
                                peekInput.peekBufferPosition += bytesRead;
                            }

                            if (bytesRead == -1) {
                                break;
                            }

                            totalBytesRead += bytesRead;
                        }

                        // The limit keeps the decoder from seeing bytes past what was actually
                        // peeked; rewinding the peek position leaves the stream unconsumed.
                        byteArray.setLimit(totalBytesRead);
                        peekInput.peekBufferPosition = 0;

                        long sampleNumber = 0L;
                        boolean validHeader = false;
                        try {
                            // A malformed coded number throws NumberFormatException, which is
                            // turned into a ParserException below.
                            long codedNumber = byteArray.readUtf8EncodedLong();
                            validHeader = true;
                            // With a fixed block size the value is a frame number, scaled by
                            // maxBlockSize; e.g. frame 10 with maxBlockSize 4096 gives sample
                            // 40960.
                            if (!blockingStrategy) {
                                codedNumber *= streamInfoForFrames.maxBlockSize;
                            }
                            sampleNumber = codedNumber;
                        } catch (NumberFormatException ignored) {
                            // handled below as a malformed header
                        }

                        if (validHeader) {
                            this.frameFirstSampleNumber = sampleNumber;
                            // Returns 0 without consuming input; the next call takes the
                            // frame-copy path with the known sample number.
                            return result;
                        } else {
                            throw ParserException.create(null, null);
                        }
                    } else {
                        // Appends fresh input after the current limit while there is room in the
                        // 32768-byte buffer.
                        int frameReadPos = this.frameBuffer.limit;
                        boolean isEndOfInput = false;
                        if (frameReadPos < 32768) {
                            byte[] readBuffer = this.frameBuffer.data;
                            int remaining = 32768 - frameReadPos;
                            int bytesReadFromStream = ((ExtractorInput) extractorInput).read(readBuffer, frameReadPos, remaining);
                            isEndOfInput = bytesReadFromStream == -1;
                            if (!isEndOfInput) {
                                this.frameBuffer.setLimit(frameReadPos + bytesReadFromStream);
                            } else if (this.frameBuffer.bytesLeft() == 0) {
                                // Timestamp in microseconds from the sample number; e.g. sample
                                // 88200 at 44100 Hz gives 2000000 us.
                                long sampleTimeUs = this.frameFirstSampleNumber * 1000000L / this.streamInfo.sampleRate;
                                this.trackOutput.sampleMetadata(sampleTimeUs, 1, this.pendingSampleCount, 0, null);
                                return -1;
                            }
                        }

                        // Bytes from here on are not yet sent; sampleData later sends exactly the
                        // span that the search below covers.
                        frameReadPos = this.frameBuffer.position;
                        int rewindOffset = this.pendingSampleCount;
                        int lookahead = this.searchLookahead;
                        // Skips so the search starts at least searchLookahead bytes past the
                        // current frame's start, counting bytes already sent; e.g. lookahead 14
                        // with 4 bytes sent skips 10 more, capped by the bytes buffered.
                        if (rewindOffset < lookahead) {
                            int skipAmount = lookahead - rewindOffset;
                            int bytesLeft = this.frameBuffer.bytesLeft();
                            int skipBytes = Math.min(skipAmount, bytesLeft);
                            this.frameBuffer.skipBytes(skipBytes);
                        }

                        this.streamInfo.getClass();
                        int searchOffset = this.frameBuffer.position;
                        long nextFrameSeekPosition = -1L;

                        // Look for the start of the next frame
                        boolean searching = true;
                        while (searching) {
                            int frameBufferRemaining = this.frameBuffer.limit;
                            // While more input may follow, a header is tried only when at least 16
                            // bytes remain from the offset; closer to the limit the search waits
                            // for the next read.
                            int validHeaderCheckLimit = frameBufferRemaining - 16;
                            if (searchOffset <= validHeaderCheckLimit) {
                                this.frameBuffer.setPosition(searchOffset);
                                // A match at searchOffset ends the search; position returns to the
                                // match so the current frame ends right before the new header.
                                boolean isFrameHeaderValid = FlacFrameReader.checkAndReadFrameHeader(this.frameBuffer, 
                                    this.streamInfo, this.frameStartMarker, this.frameHolder);
                                if (isFrameHeaderValid) {
                                    this.frameBuffer.setPosition(searchOffset);
                                    nextFrameSeekPosition = this.frameHolder.position;
                                    searching = false;
                                } else {
                                    int offsetIncrement = 1;
                                    searchOffset += offsetIncrement;
                                }
                            } else if (isEndOfInput) {
                                while (true) {
                                    int bufferLimit = this.frameBuffer.limit;
                                    int lookaheadOffset = this.searchLookahead;
                                    int limitMinusLookahead = bufferLimit - lookaheadOffset;
                                    if (searchOffset > limitMinusLookahead) {
                                        this.frameBuffer.setPosition(bufferLimit);
                                        break;
                                    }

                                    this.frameBuffer.setPosition(searchOffset);

                                    boolean validHeader = false;
                                    try {
                                        StreamInfo streamInfoBefore = this.streamInfo;
                                        boolean checkResult = FlacFrameReader.checkAndReadFrameHeader(this.frameBuffer, 
                                            streamInfoBefore, this.frameStartMarker, this.frameHolder);
                                        validHeader = checkResult;
                                    } catch (IndexOutOfBoundsException ignored) {
                                        // a truncated header at the end of input is not a frame start
                                    }

                                    int bufferPositionAfter = this.frameBuffer.position;
                                    int bufferLimit2 = this.frameBuffer.limit;
                                    // A header counts only if the checker did not read past the
                                    // buffer limit.
                                    if (bufferPositionAfter <= bufferLimit2 && validHeader) {
                                        this.frameBuffer.setPosition(searchOffset);
                                        nextFrameSeekPosition = this.frameHolder.position;
                                        searching = false;
                                        break;
                                    }

                                    searchOffset++;
                                }
                                searching = false;
                            } else {
                                this.frameBuffer.setPosition(searchOffset);
                                nextFrameSeekPosition = -1;
                                searching = false;
                            }
                        }

                        // Sends the span from the old position to the found boundary and adds its
                        // length to the current frame's size.
                        int bufferPositionAfter = this.frameBuffer.position;
                        int frameSyncBytesRead = bufferPositionAfter - frameReadPos;
                        this.frameBuffer.setPosition(frameReadPos);
                        this.trackOutput.sampleData(frameSyncBytesRead, this.frameBuffer);
                        this.pendingSampleCount += frameSyncBytesRead;
                        // When a next frame was found, the current frame is committed as one
                        // sample (flag 1) with its full size, and the next frame's sample number
                        // from frameHolder takes over.
                        if (nextFrameSeekPosition != -1L) {
                            long sampleTimeUs = this.frameFirstSampleNumber * 1000000L / this.streamInfo.sampleRate;
                            this.trackOutput.sampleMetadata(sampleTimeUs, 1, this.pendingSampleCount, 0, null);
                            this.pendingSampleCount = 0;
                            this.frameFirstSampleNumber = nextFrameSeekPosition;
                        }

                        // If fewer than 16 unread bytes remain, they move to the buffer start so
                        // the next read has room after them; e.g. 10 bytes left at position 32758
                        // are copied to 0..9 with limit 10.
                        rewindOffset = this.frameBuffer.bytesLeft();
                        frameReadPos = 16;
                        if (rewindOffset < frameReadPos) {
                            // Move the unread tail to the start of the buffer
                            frameReadPos = this.frameBuffer.bytesLeft();
                            byte[] lengthArray = this.frameBuffer.data;
                            byte[] holderArray = this.frameBuffer.data;
                            int holderPosition = this.frameBuffer.position;
                            System.arraycopy(lengthArray, holderPosition, holderArray, 0, frameReadPos);
                            this.frameBuffer.setPosition(0);
                            this.frameBuffer.setLimit(frameReadPos);
                        }

                        return result;
                    }
                } else {
                    return seeker.handlePendingSeek((ExtractorInput) extractorInput, positionHolder);
                }
            }

            ((ExtractorInput) extractorInput).peekBufferPosition = 0;
            // State 4: peeks the first two frame bytes without consuming them, so the frame state
            // later reads the frame from its start.
            byte[] frameSyncBytes = new byte[2];
            ((ExtractorInput) extractorInput).peekFully(frameSyncBytes, 0, 2, false);
            int firstByte = (frameSyncBytes[0] & 255) << 8;
            int syncCode = firstByte | (frameSyncBytes[1] & 255);
            // The first 14 bits of a frame must be the frame sync code
            if (syncCode >> 2 != 16382) {
                ((ExtractorInput) extractorInput).peekBufferPosition = 0;
                throw ParserException.create("First frame does not start with sync code.", null);
            }

            ((ExtractorInput) extractorInput).peekBufferPosition = 0;
            // Keeps the full 16-bit value, including the two low bits the sync check ignores, for
            // matching later frame headers.
            this.frameStartMarker = syncCode;
            ExtractorOutput extractorOutput = this.extractorOutput;
            // The current read position is the first frame's start and is passed to whichever seek
            // map is built.
            long firstFramePosition = ((ExtractorInput) extractorInput).position;
            StreamInfo streamInfo = this.streamInfo;
            streamInfo.getClass();
            SeekMap seekMap;
            // Seek map choice: the file's seek table if present; otherwise a binary search over
            // the byte range when both input length and total samples are known; otherwise an
            // unseekable map that still reports the duration.
            if (streamInfo.seekTable != null) {
                seekMap = new FlacSeekMap(streamInfo, firstFramePosition, 2);
            } else {
                long inputLength = ((ExtractorInput) extractorInput).length;
                if (inputLength != -1L && streamInfo.totalSamples > 0L) {
                    SeekTimestampConverter frameDecoder = new SeekTimestampConverter(streamInfo, 2);
                    TimestampSearcher timestampSearcher = new TimestampSearcher(streamInfo, this.frameStartMarker);
                    long flacDurationUs = streamInfo.getDurationUs();
                    long approxBytesPerFrame;
                    // Frame-size estimate: with known frame sizes, their mean plus 1, e.g. 1000
                    // and 3000 give 2001; otherwise uncompressed block bytes plus 64, using 4096
                    // samples when the block size varies or is unknown, e.g. 4096 × 2 × 16 / 8 +
                    // 64 = 16448.
                    if (streamInfo.maxFrameSize > 0) {
                        int minFrameSize = streamInfo.minFrameSize;
                        approxBytesPerFrame = ((long) streamInfo.maxFrameSize + (long) minFrameSize) / 2L;
                        approxBytesPerFrame += 1L;
                    } else {
                        int minBlockSize = streamInfo.minBlockSize;
                        int maxBlockSize = streamInfo.maxBlockSize;
                        if (minBlockSize != maxBlockSize || minBlockSize <= 0) {
                            minBlockSize = 4096;
                        }

                        approxBytesPerFrame = ((long) minBlockSize * streamInfo.channels * streamInfo.bitsPerSample / 8L);
                        approxBytesPerFrame += (long) 64;
                    }

                    int minFrameSize = streamInfo.minFrameSize;
                    // Never below 6 bytes, as with searchLookahead.
                    minFrameSize = Math.max((int) 6, minFrameSize);
                    long totalSamples = streamInfo.totalSamples;

                    PsSeekMap seekMap2 = new PsSeekMap(frameDecoder, timestampSearcher, 
                            flacDurationUs, totalSamples, firstFramePosition, inputLength, approxBytesPerFrame, minFrameSize);
                    // Kept in the field so seek() and the frame state can reach its pending
                    // operation.
                    this.seeker = seekMap2;
                    seekMap = seekMap2.seekMap;
                } else {
                    long durationUs2 = streamInfo.getDurationUs();
                    seekMap = new UnseekableSeekMap(durationUs2, 0L);
                }
            }

            extractorOutput.seekMap(seekMap);
            this.readState = STATE_READ_FRAMES;
            return 0;
        } else {
            ((ExtractorInput) extractorInput).peekBufferPosition = 0;
            // State 0: decodes any ID3 tag by peeking, then skips exactly the bytes the peek
            // advanced over.
            ExtractorInput id3Input = (ExtractorInput) extractorInput;
            long startPosition = id3Input.getPeekPosition();
            Id3Decoder id3Decoder = new Id3Decoder(10);
            MetadataEntries id3Metadata = id3Decoder.decode(id3Input, null);
            // An empty or absent tag leaves metadata null.
            MetadataEntries foundMetadata = id3Metadata != null && id3Metadata.entries.length != 0 ? id3Metadata : null;

            long endPosition = id3Input.getPeekPosition();
            int skipLength = (int) (endPosition - startPosition);
            ((ExtractorInput) extractorInput).skipFully(skipLength);
            this.metadata = foundMetadata;
            this.readState = STATE_PEEK_STREAM_INFO_BLOCK;
            return 0;
        }
    }
}
