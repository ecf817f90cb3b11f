/*
 * Extractor whose behaviour is picked by type: type 0 reads page-structured streams, choosing a
 * StreamReader from the first page in sniffInternal, while type 1 and every other value scan for
 * sync words and feed fixed-size chunks to an AudioStreamReader. For type 0, input holds the
 * chosen StreamReader and output the sink; for the others, output holds the AudioStreamReader and
 * input the read buffer. setOutput must come before read, which for type 0 sniffs on its own if no
 * reader was chosen yet.
 */
package app.media;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import setup.SetupData;

public final class SniffingExtractor implements Extractor {
    public final int type;
    public Object output;
    public Object input;
    /**
     * Set after the first read's setup; seek clears it for every type but 0 so the next read
     * starts a fresh packet.
     */
    public boolean initialized;

    public SniffingExtractor(int type) {
        this.type = type;
        // Type 1 reads 2786 bytes per call and type 2 reads 16384; other values leave both fields
        // null here, and type 0 fills input later in sniffInternal.
        switch (type) {
            case 1:
                output = new AudioStreamReader(null, 0);
                input = new ParsableByteArray(2786, 3);
                break;
            case 2:
                output = new AudioStreamReader(null, 1);
                input = new ParsableByteArray(16384, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput peekableInput) throws EOFException {
        switch (type) {
            case 0:
                // A ParserException from page parsing means the input is not this format, so it
                // becomes false instead of propagating.
                try {
                    return sniffInternal(peekableInput);
                } catch (ParserException e) {
                    return false;
                }
            case 1: {
                ParsableByteArray buffer = new ParsableByteArray(10, 3);
                int skippedBytes = 0;
                // Leading tags are skipped first: each pass peeks a 10-byte header, and
                // skippedBytes accumulates header plus body so the sync scan can restart right
                // after them.
                while (true) {
                    peekableInput.peekFully(buffer.data, 0, 10, false);
                    buffer.setPosition(0);
                    // 4801587 is the "ID3" tag marker.
                    if (buffer.readUnsignedInt24() != 4801587) {
                        peekableInput.peekBufferPosition = 0;
                        peekableInput.advancePeekPosition(skippedBytes, false);
                        int searchPosition = skippedBytes;
                        while (true) {
                            // frameCount restarts at zero whenever the scan moves to a new offset,
                            // so only consecutive frames count.
                            int frameCount = 0;
                            while (true) {
                                peekableInput.peekFully(buffer.data, 0, 6, false);
                                buffer.setPosition(0);
                                // A mismatch moves the candidate start one byte on; the search
                                // gives up once it is 8192 bytes past the tags.
                                if (buffer.readUnsignedShort() != 2935) {
                                    peekableInput.peekBufferPosition = 0;
                                    searchPosition++;
                                    if (searchPosition - skippedBytes < 8192) {
                                        peekableInput.advancePeekPosition(searchPosition, false);
                                        break;
                                    } else {
                                        return false;
                                    }
                                }
                                frameCount++;
                                // Four consecutive matching headers accept the input; the fourth
                                // returns before its size is parsed, so three frames are walked.
                                if (frameCount >= 4) {
                                    return true;
                                }
                                byte[] header = buffer.data;
                                int frameSize = -1;
                                if (header.length >= 6) {
                                    // The top five bits of header byte 5 choose how the frame size
                                    // is encoded.
                                    int version = (header[5] & 248) >> 3;
                                    if (version > 10) {
                                        // Eleven bits across bytes 2 and 3, plus one, give the
                                        // size in 16-bit words; e.g. values 0 and 63 give 64
                                        // words, so 128 bytes.
                                        int words = (((header[2] & 7) << 8) | (header[3] & 255)) + 1;
                                        frameSize = words + words;
                                    } else {
                                        // Otherwise the top two and low six bits of byte 4 go to
                                        // AudioUtils.getFrameSize; a size of -1 from either path
                                        // rejects the input.
                                        int sizeCode = header[4];
                                        frameSize = AudioUtils.getFrameSize((sizeCode & 192) >> 6, sizeCode & 63);
                                    }
                                }
                                if (frameSize == -1) {
                                    return false;
                                }
                                // Six header bytes were already peeked, so only the rest of the
                                // frame is skipped to reach the next header.
                                peekableInput.advancePeekPosition(frameSize - 6, false);
                            }
                        }
                    } else {
                        // Skips the 3 bytes after the marker so readTagSize reads from offset 6;
                        // only tagSize is advanced because the 10 header bytes are already peeked.
                        buffer.skipBytes(3);
                        int tagSize = buffer.readTagSize();
                        skippedBytes += tagSize + 10;
                        peekableInput.advancePeekPosition(tagSize, false);
                    }
                }
            }
            default: {
                ParsableByteArray buffer = new ParsableByteArray(10, 3);
                int skippedBytes = 0;
                // Same tag skipping as type 1; only the header scan below differs, using 7-byte
                // headers and either of two sync values.
                while (true) {
                    peekableInput.peekFully(buffer.data, 0, 10, false);
                    buffer.setPosition(0);
                    // 4801587 is the "ID3" tag marker.
                    if (buffer.readUnsignedInt24() != 4801587) {
                        peekableInput.peekBufferPosition = 0;
                        peekableInput.advancePeekPosition(skippedBytes, false);
                        int searchPosition = skippedBytes;
                        while (true) {
                            int frameCount = 0;
                            while (true) {
                                peekableInput.peekFully(buffer.data, 0, 7, false);
                                buffer.setPosition(0);
                                int syncWord = buffer.readUnsignedShort();
                                if (syncWord != 44096 && syncWord != 44097) {
                                    peekableInput.peekBufferPosition = 0;
                                    searchPosition++;
                                    if (searchPosition - skippedBytes < 8192) {
                                        peekableInput.advancePeekPosition(searchPosition, false);
                                        break;
                                    } else {
                                        return false;
                                    }
                                }
                                frameCount++;
                                if (frameCount >= 4) {
                                    return true;
                                }
                                byte[] header = buffer.data;
                                int frameSize = -1;
                                if (header.length >= 7) {
                                    int headerSize = 7;
                                    // A 16-bit payload size from bytes 2 and 3; the all-ones value
                                    // 65535 switches to a 24-bit size in bytes 4 to 6 with a
                                    // 7-byte header, otherwise the header is 4 bytes.
                                    int payloadSize = ((header[2] & 255) << 8) | (header[3] & 255);
                                    if (payloadSize == 65535) {
                                        payloadSize = ((header[4] & 255) << 16) | ((header[5] & 255) << 8) | (header[6] & 255);
                                    } else {
                                        headerSize = 4;
                                    }
                                    // The second sync value adds 2 header bytes; e.g. payload 1000
                                    // gives a 1004-byte frame, or 1006 with that sync value.
                                    if (syncWord == 44097) {
                                        headerSize += 2;
                                    }
                                    frameSize = payloadSize + headerSize;
                                }
                                if (frameSize == -1) {
                                    return false;
                                }
                                // Seven bytes were already peeked, so only the remainder of the
                                // frame is skipped.
                                peekableInput.advancePeekPosition(frameSize - 7, false);
                            }
                        }
                    } else {
                        buffer.skipBytes(3);
                        int tagSize = buffer.readTagSize();
                        skippedBytes += tagSize + 10;
                        peekableInput.advancePeekPosition(tagSize, false);
                    }
                }
            }
        }
    }

    @Override
    public final void setOutput(ExtractorOutput outputSink) {
        switch (type) {
            // Type 0 only stores the sink; its track is created on the first read once a
            // StreamReader exists.
            case 0:
                output = outputSink;
                break;
            case 1:
                // Every other type builds its tracks at once through the AudioStreamReader, closes
                // track registration and publishes an UnseekableSeekMap.
                TrackIdGenerator idGenerator = new TrackIdGenerator(Integer.MIN_VALUE, 0, 1);
                ((AudioStreamReader) output).createTracks(outputSink, idGenerator);
                outputSink.endTracks();
                outputSink.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
                break;
            default:
                TrackIdGenerator defaultIdGenerator = new TrackIdGenerator(Integer.MIN_VALUE, 0, 1);
                ((AudioStreamReader) output).createTracks(outputSink, defaultIdGenerator);
                outputSink.endTracks();
                outputSink.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
                break;
        }
    }

    @Override
    public final int read(ExtractorInputSource readableInput, PositionHolder positionHolder) throws IOException {
        int read;
        int readResult = -1;
        switch (type) {
            case 0: {
                ExtractorOutput outputSink = (ExtractorOutput) output;
                Checks.checkNotNull(outputSink);
                // Without a reader from an earlier sniff, sniffing happens here and failure throws
                // instead of returning false; the peek position is then rewound so reading starts
                // at the beginning.
                if (((StreamReader) input) == null) {
                    ExtractorInput peekableInput = (ExtractorInput) readableInput;
                    if (!sniffInternal(peekableInput)) {
                        throw ParserException.create("Failed to determine bitstream type", null);
                    }
                    peekableInput.peekBufferPosition = 0;
                }
                // First read only: creates track 0 with track type 1, ends track registration, and
                // hands sink and track to the reader before resetting it.
                if (!initialized) {
                    TrackOutput trackSink = ((ExtractorOutput) output).track(0, 1);
                    ((ExtractorOutput) output).endTracks();
                    StreamReader newReader = (StreamReader) input;
                    newReader.outputSink = (ExtractorOutput) output;
                    newReader.trackSink = trackSink;
                    newReader.reset(true);
                    initialized = true;
                }
                StreamReader streamReader = (StreamReader) input;
                Checks.checkNotNull(streamReader.trackSink);
                PacketReader packetReader = streamReader.packetReader;
                // The reader's state drives each call: 0 parses header packets, 1 skips to
                // payloadStart, 2 reads payload packets, and 3 or any other value means the stream
                // ended.
                switch (streamReader.state) {
                    case 0: {
                        ParsableByteArray packet;
                        // Consume header packets until the stream reader has what it needs.
                        while (true) {
                            ExtractorInput peekableInput = (ExtractorInput) readableInput;
                            // Running out of packets while headers are still expected ends the
                            // stream with -1.
                            if (!packetReader.readPacket(peekableInput)) {
                                streamReader.state = 3;
                                return -1;
                            }
                            long payloadStart = streamReader.payloadStart;
                            // A positive pendingBytes later lets state 2 use the packet already
                            // read here instead of reading a new one.
                            streamReader.pendingBytes = peekableInput.position - payloadStart;
                            SetupData setupData = streamReader.setupData;
                            packet = packetReader.packet;
                            // A false result means this packet is not a header; the loop leaves
                            // with it still in packet, and payloadStart stays at its start.
                            if (!streamReader.readHeaders(packet, payloadStart, setupData)) {
                                break;
                            }
                            streamReader.payloadStart = ((ExtractorInput) readableInput).position;
                        }
                        Format format = (Format) streamReader.setupData.target;
                        streamReader.sampleRate = format.sampleRate;
                        if (!streamReader.formatSet) {
                            streamReader.trackSink.format(format);
                            streamReader.formatSet = true;
                        }
                        SetupSeeker setupSeeker = (SetupSeeker) streamReader.setupData.payload;
                        // A seeker from the setup data wins; otherwise unknown length (-1) gets a
                        // FallbackSeeker, and a known length a DefaultSeeker spanning payloadStart
                        // to the end, using the current page header's size, position and
                        // end-of-stream bit.
                        if (setupSeeker != null) {
                            streamReader.seeker = setupSeeker;
                        } else {
                            long length = ((ExtractorInput) readableInput).length;
                            if (length == -1L) {
                                streamReader.seeker = new FallbackSeeker((byte) 0, 4);
                            } else {
                                PageHeader header = packetReader.header;
                                boolean endOfStream = (header.flags & 4) != 0;
                                streamReader.seeker = new DefaultSeeker(streamReader, streamReader.payloadStart, length, header.headerSize + header.bodySize, header.position, endOfStream);
                            }
                        }
                        streamReader.state = 2;
                        byte[] packetData = packet.data;
                        // The packet array is replaced by one of at least 65025 bytes whenever its
                        // length differs, keeping the current limit and contents.
                        if (packetData.length != 65025) {
                            packet.reset(packet.limit, Arrays.copyOf(packetData, Math.max(65025, packet.limit)));
                        }
                        // Here 0 asks for another read, -1 marks the end of input and 1 a pending
                        // seek stored in positionHolder.
                        return 0;
                    }
                    case 1:
                        ((ExtractorInput) readableInput).skipFully((int) streamReader.payloadStart);
                        streamReader.state = 2;
                        return 0;
                    case 2: {
                        int result = 1;
                        Seeker seeker = streamReader.seeker;
                        ExtractorInput peekableInput = (ExtractorInput) readableInput;
                        // A non-negative result is a byte position the caller must seek to,
                        // returned as 1 with positionHolder set.
                        long seekPosition = seeker.read(peekableInput);
                        if (seekPosition >= 0) {
                            positionHolder.position = seekPosition;
                        } else {
                            // Values below -1 carry a position as -(v + 2); e.g. -7 hands 5 to
                            // onSeekEnd, while -1 carries nothing.
                            if (seekPosition < -1) {
                                streamReader.onSeekEnd(-(seekPosition + 2));
                            }
                            if (!streamReader.seekMapSet) {
                                SeekMap seekMap = streamReader.seeker.createSeekMap();
                                Checks.checkNotNull(seekMap);
                                streamReader.outputSink.seekMap(seekMap);
                                streamReader.seekMapSet = true;
                            }
                            // A packet left over from header parsing is used first; otherwise the
                            // next one is read, and none left ends the stream.
                            if (streamReader.pendingBytes > 0 || packetReader.readPacket(peekableInput)) {
                                streamReader.pendingBytes = 0L;
                                ParsableByteArray packet = packetReader.packet;
                                long samples = streamReader.preparePayload(packet);
                                // A sample is written only once the packet reaches the seek
                                // target; resetting targetPosition to -1 then lets every later
                                // packet with non-negative samples through.
                                if (samples >= 0 && streamReader.currentPosition + samples >= streamReader.targetPosition) {
                                    // Sample position to microseconds; e.g. position 48000 at
                                    // 48000 Hz gives 1000000.
                                    long timeUs = (streamReader.currentPosition * 1000000) / streamReader.sampleRate;
                                    streamReader.trackSink.sampleData(packet.limit, packet);
                                    streamReader.trackSink.sampleMetadata(timeUs, 1, packet.limit, 0, null);
                                    streamReader.targetPosition = -1;
                                }
                                streamReader.currentPosition += samples;
                                result = 0;
                            } else {
                                streamReader.state = 3;
                                result = -1;
                            }
                        }
                        return result;
                    }
                    default:
                        return -1;
                }
            }
            case 1:
                ParsableByteArray buffer = (ParsableByteArray) input;
                // Reads up to the buffer's 2786 bytes; -1 from the input is passed back as end of
                // input, otherwise the chunk is exposed through position 0 and limit read.
                if ((read = ((ExtractorInput) readableInput).read(buffer.data, 0, 2786)) != -1) {
                    buffer.setPosition(0);
                    buffer.setLimit(read);
                    if (!initialized) {
                        ((AudioStreamReader) output).startPacket(4, 0L);
                        initialized = true;
                    }
                    ((AudioStreamReader) output).consume(buffer);
                    readResult = 0;
                }
                return readResult;
            default:
                ParsableByteArray buffer2 = (ParsableByteArray) input;
                if ((read = ((ExtractorInput) readableInput).read(buffer2.data, 0, 16384)) != -1) {
                    buffer2.setPosition(0);
                    buffer2.setLimit(read);
                    if (!initialized) {
                        ((AudioStreamReader) output).startPacket(4, 0L);
                        initialized = true;
                    }
                    ((AudioStreamReader) output).consume(buffer2);
                    readResult = 0;
                }
                return readResult;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (type) {
            case 0:
                StreamReader streamReader = (StreamReader) input;
                if (streamReader != null) {
                    PacketReader packetReader = streamReader.packetReader;
                    // Clears the packet reader's page header, packet and segment index so parsing
                    // resumes at the new byte position.
                    packetReader.header.flags = 0;
                    packetReader.header.position = 0L;
                    packetReader.header.sequence = 0;
                    packetReader.header.headerSize = 0;
                    packetReader.header.bodySize = 0;
                    packetReader.packet.reset(0);
                    packetReader.segmentIndex = -1;
                    packetReader.populated = false;
                    // Position 0 resets the reader, passing true only while no seek map has been
                    // published.
                    if (position == 0) {
                        streamReader.reset(!streamReader.seekMapSet);
                    }
                    else if (streamReader.state != 0) {
                        streamReader.targetPosition = (timeUs * streamReader.sampleRate) / 1000000;
                        Seeker seeker = streamReader.seeker;
                        seeker.startSeek(streamReader.targetPosition);
                        streamReader.state = 2;
                    }
                }
                break;
            case 1:
                initialized = false;
                ((AudioStreamReader) output).seek();
                break;
            default:
                initialized = false;
                ((AudioStreamReader) output).seek();
                break;
        }
    }

    /**
     * Picks the StreamReader for type 0 from the first page and stores it in input, which read
     * then uses without sniffing again; returns false if no reader matches.
     */
    public boolean sniffInternal(ExtractorInput peekableInput) throws EOFException, ParserException {
        PageHeader header = new PageHeader();
        // The page must parse and have flag bit 2 set, or the input is not accepted.
        if (!header.populate(peekableInput, true) || (header.flags & 2) != 2) {
            return false;
        }
        // At most 8 body bytes are peeked; e.g. a 30-byte body peeks 8, a 3-byte body only 3,
        // which fails the 5-byte check.
        int min = Math.min(header.bodySize, 8);
        ParsableByteArray buffer = new ParsableByteArray(min, 3);
        peekableInput.peekFully(buffer.data, 0, min, false);
        buffer.setPosition(0);
        // 1179402563 is the "FLAC" marker.
        if (buffer.bytesLeft() >= 5 && buffer.readUnsignedByte() == 127 && buffer.readUnsignedInt() == 1179402563) {
            this.input = new FlacStreamReader();
        } else {
            buffer.setPosition(0);
            boolean headerValid;
            try {
                headerValid = AudioUtils.isHeaderValid(1, buffer, true);
            } catch (ParserException e) {
                headerValid = false;
            }
            if (headerValid) {
                this.input = new HeaderStreamReader();
            } else {
                buffer.setPosition(0);
                if (!SignatureStreamReader.matchesSignature(buffer, SignatureStreamReader.SIGNATURE)) {
                    return false;
                }
                this.input = new SignatureStreamReader();
            }
        }
        return true;
    }
}
