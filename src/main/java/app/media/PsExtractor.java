/*
 * Extracts audio and video from an MPEG program stream. When the input length is known, read first
 * runs a duration scan: it reads the last SCR near the end and the first SCR near the start,
 * asking the caller to seek between steps. It then installs a seek map once and parses packets one
 * per call. Pack and system headers are skipped. PES packets for recognised stream ids are parsed,
 * and their payloads go to per-stream readers that share one timestamp adjuster. seek resets that
 * adjuster and every reader.
 */
package app.media;

import android.util.SparseArray;
import app.seek.TimestampSource;

public final class PsExtractor implements Extractor {
  /**
   * Shared by every PsTrack created here, and reset by seek.
   */
  public final TimestampAdjuster timestampAdjuster;
  /**
   * Holds the duration-scan state: scan buffer, first and last SCR values, their scanned flags and
   * the resulting durationUs.
   */
  public final PsScanner scanner;
  /**
   * Reused for every start-code probe and every PES packet.
   */
  public final ParsableByteArray packetBuffer;
  /**
   * Keyed by stream id, the low byte of the start code; streams without an entry have their
   * packets skipped.
   */
  public final SparseArray<PsTrack> tracks;
  /**
   * Once true, no new tracks are created and output.endTracks has been called.
   */
  public boolean tracksFinalized;
  /**
   * Stays null when the duration is unknown.
   */
  public PsSeekMap seeker;
  public ExtractorOutput output;
  public boolean hasVideo;
  public boolean hasAudio;
  /**
   * Read position of the packet that created the most recent track.
   */
  public long firstTrackPosition;
  public boolean initialized;

  public PsExtractor() {
    timestampAdjuster = new TimestampAdjuster();
    packetBuffer = new ParsableByteArray(4096, 3);
    tracks = new SparseArray<>();
    scanner = new PsScanner(0);
  }

  @Override
  public final boolean sniff(ExtractorInput input) {
    // Peeks the 14 fixed bytes of a pack header without moving the read position.
    byte[] scratch = new byte[14];
    input.peekFully(scratch, 0, 14, false);
    // The first four bytes must form 0x000001BA, the start code read as 442 in read.
    if (0x000001BA != (((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16) |
        ((scratch[2] & 0xFF) << 8) | (scratch[3] & 0xFF))) {
      return false;
    }
    // Mask 0xC4 against 0x44 requires bit 7 clear and bits 6 and 2 set.
    if ((scratch[4] & 0xC4) != 0x44) {
      // check marker bits
      return false;
    }
    if ((scratch[6] & 0x04) != 0x04) {
      // check marker bit
      return false;
    }
    if ((scratch[8] & 0x04) != 0x04) {
      // check marker bit
      return false;
    }
    if ((scratch[9] & 0x01) != 0x01) {
      // check marker bit
      return false;
    }
    if ((scratch[12] & 0x03) != 0x03) {
      // check marker bits
      return false;
    }
    // The low three bits of byte 13 count stuffing bytes; 0xFA skips 2.
    input.advancePeekPosition(scratch[13] & 0x07, false);
    input.peekFully(scratch, 0, 3, false);
    // Sniffing succeeds only if another 0x000001 start-code prefix follows the header.
    return (0x000001 == (((scratch[0] & 0xFF) << 16) | ((scratch[1] & 0xFF) << 8)
        | (scratch[2] & 0xFF)));
  }

  @Override
  public final void setOutput(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public final int read(ExtractorInputSource input, PositionHolder seekPosition) throws ParserException {
    // setOutput must be called before the first read.
    Checks.checkNotNull(output);
    long inputLength = ((ExtractorInput) input).length;
    // The duration scan runs only for a known length; each step returns, so later calls resume
    // where it stopped.
    if (inputLength != -1L && !scanner.durationReadFinished) {
      if (!scanner.lastScrTimestampScanned) {
        return scanLastTimestamp((ExtractorInput) input, seekPosition, inputLength);
      }
      long lastScrTimestampUs = scanner.lastScrTimestampUs;
      // This value is the sentinel for an unknown time.
      if (lastScrTimestampUs == -9223372036854775807L) {
        // No SCR at the end of the stream, the duration stays unknown.
        scanner.scanBuffer.reset(0, ByteArrays.EMPTY);
        scanner.durationReadFinished = true;
        ((ExtractorInput) input).peekBufferPosition = 0;
        return 0;
      }
      if (!scanner.firstScrTimestampScanned) {
        return scanFirstTimestamp((ExtractorInput) input, seekPosition, inputLength);
      }
      long firstScrTimestampUs = scanner.firstScrTimestampUs;
      // If no first SCR was found, durationUs keeps whatever the scanner already held.
      if (firstScrTimestampUs != -9223372036854775807L) {
        TimestampAdjuster scrTimestampAdjuster = scanner.timestampAdjuster;
        // Both SCRs go through the scanner's own adjuster before subtracting.
        long firstScrTimeUs = scrTimestampAdjuster.adjustTimestamp(firstScrTimestampUs);
        long lastScrTimeUs = scrTimestampAdjuster.adjustTimestamp(scanner.lastScrTimestampUs);
        scanner.durationUs = lastScrTimeUs - firstScrTimeUs;
        // A negative span is logged and the duration becomes unknown.
        if (scanner.durationUs < 0L) {
          Logs.warn();
          scanner.durationUs = -9223372036854775807L;
        }
      }
      // The scan buffer is emptied now that scanning is done.
      scanner.scanBuffer.reset(0, ByteArrays.EMPTY);
      scanner.durationReadFinished = true;
      ((ExtractorInput) input).peekBufferPosition = 0;
      return 0;
    }
    // The seek map is sent to the output exactly once.
    if (!initialized) {
      initialized = true;
      long durationUs = scanner.durationUs;
      if (durationUs != -9223372036854775807L) {
        seeker = new PsSeekMap(new SeekTimestampConverter(20),
            new TimestampSource(scanner.timestampAdjuster), durationUs, durationUs + 1L, 0L,
            inputLength, 188L, 1000);
        output.seekMap(seeker.seekMap);
      } else {
        output.seekMap(new UnseekableSeekMap(durationUs, 0L));
      }
    }
    // A pending seek is driven by the seeker before any packet parsing.
    if (seeker != null && seeker.seekOperation != null) {
      return seeker.handlePendingSeek((ExtractorInput) input, seekPosition);
    }
    ExtractorInput extractorInput = (ExtractorInput) input;
    // Peeking restarts at the current read position.
    extractorInput.peekBufferPosition = 0;
    long bytesLeft = inputLength != -1L ?
        (inputLength - extractorInput.getPeekPosition()) : -1L;
    // With fewer than 4 bytes left, no start code fits; an unknown length (-1) skips this check.
    if ((bytesLeft != -1L) && (bytesLeft < 4)) {
      // Not enough data to probe.
      return -1;
    }
    ParsableByteArray psPacketBuffer = packetBuffer;
    // With end of input allowed, peekFully returns false at the end instead of failing.
    if (!extractorInput.peekFully(psPacketBuffer.data, 0, 4, true)) {
      return -1;
    }
    psPacketBuffer.setPosition(0);
    int nextStartCode = psPacketBuffer.readInt();
    // 441 (0x000001B9) ends extraction.
    if (nextStartCode == 441) {
      return -1;
    }
    if (nextStartCode == 442) {
      // Peeking continues after the 4 start-code bytes, so these 10 bytes are header bytes 4 to
      // 13, and position 9 is byte 13.
      extractorInput.peekFully(psPacketBuffer.data, 0, 10, false);
      psPacketBuffer.setPosition(9);
      // Example: byte 13 of 0xFA gives 2 stuffing bytes, so 16 bytes are skipped.
      int stuffingLength = psPacketBuffer.readUnsignedByte() & 0x07;
      // Skip past the pack header and the stuffing bytes.
      extractorInput.skipFully(stuffingLength + 14);
      return 0;
    } else if (nextStartCode == 443) {
      extractorInput.peekFully(psPacketBuffer.data, 0, 2, false);
      psPacketBuffer.setPosition(0);
      // Adds 6 for the start code and the length field; a length of 18 skips 24 bytes.
      int headerLength = psPacketBuffer.readUnsignedShort() + 6;
      // Skip the PS system header
      extractorInput.skipFully(headerLength);
      return 0;
    } else if (nextStartCode >> 8 != 1) {
      // Not a packet start code, move on by one byte.
      extractorInput.skipFully(1);
      return 0;
    }
    // Example: start code 0x000001E0 gives stream id 0xE0, or 224.
    int streamId = nextStartCode & 0xFF;
    PsTrack psTrack = tracks.get(streamId);
    // New streams are only taken up until the track search ends.
    if (!tracksFinalized) {
      if (psTrack == null) {
        ElementaryStreamReader elementaryStreamReader = null;
        // 189 (0xBD) gets AudioStreamReader; ids matching 0xC0 to 0xDF get MpegAudioStreamReader,
        // and 0xE0 to 0xEF get H262StreamReader. Other ids get no reader.
        if (streamId == 189) {
          elementaryStreamReader = new AudioStreamReader(null, 0);
          hasAudio = true;
          firstTrackPosition = extractorInput.position;
        } else if ((nextStartCode & 0xE0) == 192) {
          elementaryStreamReader = new MpegAudioStreamReader(null);
          hasAudio = true;
          firstTrackPosition = extractorInput.position;
        } else if ((nextStartCode & 0xF0) == 224) {
          elementaryStreamReader = new H262StreamReader(null);
          hasVideo = true;
          firstTrackPosition = extractorInput.position;
        }
        if (elementaryStreamReader != null) {
          TrackIdGenerator trackIdGenerator = new TrackIdGenerator(Integer.MIN_VALUE, streamId,
              256);
          elementaryStreamReader.createTracks(output, trackIdGenerator);
          psTrack = new PsTrack(elementaryStreamReader, timestampAdjuster);
          tracks.put(streamId, psTrack);
        }
      }
      // Example: once audio and video are both found, with the last new track at 5000, the search
      // ends after position 13192; otherwise it ends after 1048576.
      long trackSearchEndPosition = hasAudio && hasVideo ?
          firstTrackPosition + 8192L : 1048576L;
      if (extractorInput.position > trackSearchEndPosition) {
        tracksFinalized = true;
        output.endTracks();
      }
    }
    // These two peeked bytes follow the start code, so they are the PES length field.
    extractorInput.peekFully(psPacketBuffer.data, 0, 2, false);
    psPacketBuffer.setPosition(0);
    int pesLength = psPacketBuffer.readUnsignedShort() + 6;
    // Packets with no track are skipped whole, header included.
    if (psTrack == null) {
      extractorInput.skipFully(pesLength);
    } else {
      // Read rest of the PES packet
      psPacketBuffer.reset(pesLength);
      extractorInput.readFully(psPacketBuffer.data, 0, pesLength, false);
      // Position 6 skips the start code and the length field.
      psPacketBuffer.setPosition(6);
      ParsableBitArray pesScratch = psTrack.bitArray;
      psPacketBuffer.readBytes(pesScratch.data, 0, 3);
      pesScratch.setPosition(0);
      pesScratch.skipBits(8); // packet_start_code_prefix
      psTrack.ptsFlag = pesScratch.readBit();
      psTrack.dtsFlag = pesScratch.readBit();
      pesScratch.skipBits(6); // other flags.
      // Read the optional PES header fields
      int extraLength = pesScratch.readBits(8);
      // A header longer than the scratch array is only partly copied, and the rest is skipped so
      // the buffer lands on the payload.
      int headerBytesToCopy = Math.min(extraLength, pesScratch.data.length);
      psPacketBuffer.readBytes(pesScratch.data, 0, headerBytesToCopy);
      psPacketBuffer.setPosition(psPacketBuffer.position + extraLength - headerBytesToCopy);
      pesScratch.setPosition(0);
      long pts = 0;
      // The 33-bit PTS is rebuilt from 3, 15 and 15 bit parts; parts 1, 0 and 5 give 1073741829.
      if (psTrack.ptsFlag) {
        pesScratch.skipBits(4); // '0010'
        long pts3 = pesScratch.readBits(3); // PTS[32..30]
        pesScratch.skipBits(1); // marker_bit
        long pts15 = pesScratch.readBits(15); // PTS[29..15]
        pesScratch.skipBits(1); // marker_bit
        long pts0 = pesScratch.readBits(15); // PTS[14..0]
        pesScratch.skipBits(1); // marker_bit
        // The DTS is fed to the adjuster only once per track, until a seek clears
        // timestampAdjusted, and always before the PTS; its result is discarded.
        if (!psTrack.timestampAdjusted && psTrack.dtsFlag) {
          pesScratch.skipBits(4); // '0001'
          long dts32 = pesScratch.readBits(3); // DTS[32..30]
          pesScratch.skipBits(1); // marker_bit
          long dts15 = pesScratch.readBits(15); // DTS[29..15]
          pesScratch.skipBits(1); // marker_bit
          long dts0 = pesScratch.readBits(15); // DTS[14..0]
          pesScratch.skipBits(1); // marker_bit
          psTrack.timestampAdjuster.adjustTimestamp((dts32 << 30) | (dts15 << 15) | dts0);
          psTrack.timestampAdjusted = true;
        }
        // pts stays 0 when the packet has no PTS.
        pts = psTrack.timestampAdjuster.adjustTimestamp((pts3 << 30) | (pts15 << 15) | pts0);
      }
      ElementaryStreamReader pesPayloadReader = psTrack.reader;
      pesPayloadReader.startPacket(4, pts);
      // The reader receives the payload from after the optional header up to the packet end.
      pesPayloadReader.consume(psPacketBuffer);
      pesPayloadReader.packetFinished();
      // Widens the limit back to the whole backing array after the per-packet reset.
      psPacketBuffer.setLimit(psPacketBuffer.data.length);
    }
    return 0;
  }

  @Override
  public final void seek(long seekPosition, long timeUs) {
    // With a known offset, the adjuster is reset only if a first sample time is known, nonzero and
    // different from timeUs; otherwise it is always reset.
    if (timestampAdjuster.getTimestampOffsetUs() != -9223372036854775807L) {
      long firstSampleTimestampUs = timestampAdjuster.getFirstSampleTimestampUs();
      if (firstSampleTimestampUs != -9223372036854775807L && firstSampleTimestampUs != 0L
          && firstSampleTimestampUs != timeUs) {
        timestampAdjuster.reset(timeUs);
      }
    } else {
      timestampAdjuster.reset(timeUs);
    }
    if (seeker != null) {
      seeker.setSeekTargetUs(timeUs);
    }
    // Clearing timestampAdjusted lets each track read its DTS again after the seek.
    for (int i = 0; i < tracks.size(); i++) {
      PsTrack track = tracks.valueAt(i);
      track.timestampAdjusted = false;
      track.reader.seek();
    }
  }

  private int scanLastTimestamp(ExtractorInput input, PositionHolder seekPosition,
      long inputLength) {
    // Searches at most the last 20000 bytes: a 50000-byte input is searched from 30000, an
    // 8000-byte one from 0.
    int bytesToSearch = (int) Math.min(20000L, inputLength);
    long searchStartPosition = inputLength - bytesToSearch;
    // Asks the caller to seek to the tail first; the next call then finds the input in place.
    if (input.position != searchStartPosition) {
      seekPosition.position = searchStartPosition;
      return 1;
    }
    ParsableByteArray psPacketBuffer = scanner.scanBuffer;
    psPacketBuffer.reset(bytesToSearch);
    input.peekBufferPosition = 0;
    input.peekFully(psPacketBuffer.data, 0, bytesToSearch, false);
    long lastScrTimestamp = -9223372036854775807L;
    int startOffset = psPacketBuffer.position;
    int endOffset = psPacketBuffer.limit;
    // Scans backwards from the last offset that still holds 4 bytes, so the SCR nearest the end
    // wins.
    for (int i = endOffset - 4; i >= startOffset; i--) {
      int startCode = PsScanner.readStartCode(i, psPacketBuffer.data);
      if (startCode == 442) {
        psPacketBuffer.setPosition(i + 4);
        long scrTimestamp = PsScanner.readScrUs(psPacketBuffer);
        // A pack header without a valid SCR does not stop the search.
        if (scrTimestamp != -9223372036854775807L) {
          lastScrTimestamp = scrTimestamp;
          break;
        }
      }
    }
    // The sentinel is stored when nothing is found; the scanned flag moves read on either way.
    scanner.lastScrTimestampUs = lastScrTimestamp;
    scanner.lastScrTimestampScanned = true;
    return 0;
  }

  private int scanFirstTimestamp(ExtractorInput input, PositionHolder seekPosition,
      long inputLength) {
    // Searches at most the first 20000 bytes, after seeking the input to 0.
    int bytesToSearch = (int) Math.min(20000L, inputLength);
    if (input.position != 0L) {
      seekPosition.position = 0L;
      return 1;
    }
    ParsableByteArray psPacketBuffer = scanner.scanBuffer;
    psPacketBuffer.reset(bytesToSearch);
    input.peekBufferPosition = 0;
    input.peekFully(psPacketBuffer.data, 0, bytesToSearch, false);
    long firstScrTimestamp = -9223372036854775807L;
    int startOffset = psPacketBuffer.position;
    int endOffset = psPacketBuffer.limit;
    // Scans forward and stops 3 bytes early so each probe has 4 bytes.
    for (int i = startOffset; i < endOffset - 3; i++) {
      int startCode = PsScanner.readStartCode(i, psPacketBuffer.data);
      if (startCode == 442) {
        psPacketBuffer.setPosition(i + 4);
        long scrTimestamp = PsScanner.readScrUs(psPacketBuffer);
        if (scrTimestamp != -9223372036854775807L) {
          firstScrTimestamp = scrTimestamp;
          break;
        }
      }
    }
    scanner.firstScrTimestampUs = firstScrTimestamp;
    scanner.firstScrTimestampScanned = true;
    return 0;
  }


}
