/*
 * Several unrelated jobs share one class, and the meaning of the untyped fields depends on the
 * constructor used. Each method casts the fields for one role only. The first constructor makes a
 * queue of operations that sendNext starts one at a time through a PassthroughReader, while isIdle
 * reports whether one is in flight. The second makes a parser for a stream-table section: consume
 * reads the elementary streams listed there, creates a payload reader per new stream and registers
 * it with the Program. The fourth holds parallel arrays that isSameSection compares position by
 * position. Calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
package app.media;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import app.captions.UserDataReader;
import app.config.Registry;
import app.core.Services;
import app.tasks.PendingOperation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TsSectionReader implements SectionParser {
   /**
    * PassthroughReader for the queue role, a 5-byte scratch bit array for parsing, a TableSet, or
    * a SectionEntry array for comparison.
    */
   public final Object table;
   /**
    * The in-flight PendingOperation, the Program being parsed, a SectionSlot array, or a
    * SelectionInfo, depending on the constructor; only the queue role reassigns it.
    */
   public Object currentOperation;
   /**
    * Starts at 1 for the queue role. For parsing, it is the key removed from the program's readers
    * after each section. For comparison, it is the number of entries.
    */
   public int index;
   /**
    * LambdaCallback for the queue, a pid-to-reader SparseArray for parsing, a CommentHeader, or a
    * cloned Entry array.
    */
   public final Object sparseSections;
   /**
    * ArrayDeque of operations, a pid SparseIntArray for parsing, raw bytes, or a TrackGroupsInfo.
    */
   public final Object pending;

   public TsSectionReader(PassthroughReader reader, Notifier notifier, LambdaCallback callback) {
      super();
      this.index = 1;
      this.table = reader;
      this.sparseSections = callback;
      this.pending = new ArrayDeque();
      // Installs a callback wrapping this instance on the notifier; the 12 is passed through
      // unchanged.
      notifier.callback = new LambdaCallback(this, 12);
   }

   public TsSectionReader(Program program, int index) {
      super();
      this.currentOperation = program;
      // Five bytes is the size of one stream entry header, the largest read into this scratch
      // array.
      this.table = new ParsableBitArray(5, new byte[5]);
      this.sparseSections = new SparseArray();
      this.pending = new SparseIntArray();
      this.index = index;
   }

   public TsSectionReader(TableSet tables, CommentHeader descriptors, byte[] data, SectionSlot[] slots, int index) {
      super();
      this.table = tables;
      this.sparseSections = descriptors;
      this.pending = data;
      this.currentOperation = slots;
      this.index = index;
   }

   public TsSectionReader(SectionEntry[] entries, Entry[] selections, TrackGroupsInfo groups, SelectionInfo info) {
      super();
      this.table = entries;
      // The selections are cloned, so later changes to the caller's array do not affect
      // comparisons, while entries is kept by reference.
      this.sparseSections = selections.clone();
      this.pending = groups;
      this.currentOperation = info;
      this.index = entries.length;
   }

   /**
    * A null other counts as different. Both arrays are indexed directly, so a position past either
    * array's end throws.
    */
   public final boolean isSameSection(TsSectionReader other, int position) {
      if(other == null) {
         return false;
      }

      return MediaUtil.areEqual(((SectionEntry[])this.table)[position], ((SectionEntry[])other.table)[position])
            && MediaUtil.areEqual(((Entry[])this.sparseSections)[position], ((Entry[])other.sparseSections)[position]);
   }

   public final boolean hasTable(int position) {
      return ((SectionEntry[])this.table)[position] != null;
   }

   /**
    * Only queues the operation; nothing is sent until sendNext runs.
    */
   public final synchronized void enqueue(Operation operation) {
      ((ArrayDeque)this.pending).add(operation);
   }

   // Parses a program map section and creates a reader for each new elementary stream.
   @Override
   public final void consume(ParsableByteArray buffer) {
      // Any section whose first byte is not 2 is skipped whole.
      if(buffer.readUnsignedByte() != 2) {
         return;
      }

      Program program = (Program)this.currentOperation;
      TimestampAdjuster timestampAdjuster = (TimestampAdjuster)program.outputs.get(0);
      // The top bit of the next byte must be set, or parsing stops here.
      if((buffer.readUnsignedByte() & 0x80) == 0) {
         return;
      }

      // The program number sits after one skipped byte, and three more bytes are skipped after it.
      buffer.skipBytes(1);
      int programNumber = buffer.readUnsignedShort();
      buffer.skipBytes(3);
      ParsableBitArray reader = (ParsableBitArray)this.table;
      // Each two-byte field is copied into the scratch array and read as bits from position 0;
      // here 3 bits are skipped and the next 13 form the PCR pid.
      buffer.readBytes(reader.data, 0, 2);
      reader.setPosition(0);
      reader.skipBits(3);
      program.pcrPid = reader.readBits(13);
      buffer.readBytes(reader.data, 0, 2);
      reader.setPosition(0);
      reader.skipBits(4);
      // The low 12 bits of the next two bytes give a length, which is skipped unread.
      buffer.skipBytes(reader.readBits(12));
      SparseArray readers = (SparseArray)this.sparseSections;
      // Both maps are cleared per section, so they hold only the streams this section adds.
      readers.clear();
      SparseIntArray pids = (SparseIntArray)this.pending;
      pids.clear();
      int remaining = buffer.bytesLeft();
      SparseBooleanArray trackIds = program.trackIds;
      while(remaining > 0) {
         // Each stream entry has a 5-byte header. For example, bytes 1B E1 00 F0 00 give stream
         // type 27, pid 256 and an info length of 0.
         buffer.readBytes(reader.data, 0, 5);
         reader.setPosition(0);
         int streamType = reader.readBits(8);
         reader.skipBits(3);
         int elementaryPid = reader.readBits(13);
         reader.skipBits(4);
         int infoLength = reader.readBits(12);
         int start = buffer.position;
         // The descriptors for this stream occupy the bytes from start up to end.
         int end = start + infoLength;
         String language = null;
         ArrayList subtitles = null;
         int descriptorType = -1;
         while(buffer.position < end) {
            int tag = buffer.readUnsignedByte();
            int length = buffer.readUnsignedByte();
            int next = buffer.position + length;
            // A descriptor that claims to run past end stops the loop; setPosition(end) then
            // realigns the buffer.
            if(next > end) {
               break;
            }

            // Tag 5 carries a four-byte format id; only the four ids listed set a type, and any
            // other id leaves descriptorType as it was.
            if(tag == 5) {
               long formatId = buffer.readUnsignedInt();
               if(formatId == 1094921523L) {
                  descriptorType = 129;
               }
               else if(formatId == 1161904947L) {
                  descriptorType = 135;
               }
               else if(formatId == 1094921524L) {
                  descriptorType = 172;
               }
               else if(formatId == 1212503619L) {
                  descriptorType = 36;
               }
            }
            else if(tag == 106) {
               descriptorType = 129;
            }
            else if(tag == 122) {
               descriptorType = 135;
            }
            else if(tag == 127) {
               // Tag 127 sets a type only when its first byte is 21.
               if(buffer.readUnsignedByte() == 21) {
                  descriptorType = 172;
               }
            }
            else if(tag == 123) {
               descriptorType = 138;
            }
            else if(tag == 10) {
               // Three bytes read as a trimmed language code.
               language = buffer.readString(3, TextEncodings.DEFAULT).trim();
            }
            else if(tag == 89) {
               subtitles = new ArrayList();
               // Each subtitle entry is 8 bytes: a 3-byte language, one skipped byte and 4 bytes
               // of init data, repeated to the descriptor's end.
               while(buffer.position < next) {
                  String subtitleLanguage = buffer.readString(3, TextEncodings.DEFAULT).trim();
                  buffer.readUnsignedByte();
                  byte[] initData = new byte[4];
                  buffer.readBytes(initData, 0, 4);
                  subtitles.add(new SubtitleEntry(subtitleLanguage, initData));
               }

               descriptorType = 89;
            }
            else if(tag == 111) {
               descriptorType = 257;
            }

            // Skips whatever part of the descriptor was not read, so the next tag starts in the
            // right place; when several descriptors set a type, the last one wins.
            buffer.skipBytes(next - buffer.position);
         }

         buffer.setPosition(end);
         // EsInfo keeps a copy of the raw descriptor bytes alongside the parsed type, language and
         // subtitles.
         EsInfo esInfo = new EsInfo(descriptorType, language, subtitles, Arrays.copyOfRange(buffer.data, start, end));
         // Types 5 and 6 take the type from their descriptors, which is -1 when none matched, and
         // -1 later gets no reader.
         if((streamType == 6) || (streamType == 5)) {
            streamType = descriptorType;
         }

         // The entry's 5 header bytes plus its descriptor bytes.
         remaining -= infoLength + 5;
         // Pids already marked in trackIds are skipped, so a repeated section creates no second
         // reader.
         if(!trackIds.get(elementaryPid)) {
            Descriptors factory = program.readerFactory;
            factory.getClass();
            Object created;
            // For example, type 27 gets an AVC reader with a caption SEI reader, and 129 or 135
            // get AudioStreamReader mode 0 while 172 gets mode 1. Type 257 fits in no 8-bit stream
            // type, so it only arises from a tag-111 descriptor on type 5 or 6.
            if(streamType == 2 || streamType == 128) {
               created = new PesPacketReader(new H262StreamReader(new UserDataReader(factory.captionFormats(esInfo))));
            }
            else if(streamType == 3 || streamType == 4) {
               created = new PesPacketReader(new MpegAudioStreamReader(language));
            }
            else if(streamType == 21) {
               created = new PesPacketReader(new MetadataStreamReader());
            }
            else if(streamType == 27) {
               created = new PesPacketReader(new AvcStreamReader(new CaptionSeiReader(factory.captionFormats(esInfo))));
            }
            else if(streamType == 36) {
               created = new PesPacketReader(new HevcStreamReader(new CaptionSeiReader(factory.captionFormats(esInfo))));
            }
            else if(streamType == 89) {
               created = new PesPacketReader(new SubtitleStreamReader((List)esInfo.entries));
            }
            else if(streamType == 138) {
               created = new PesPacketReader(new DtsStreamReader(language));
            }
            else if(streamType == 172) {
               created = new PesPacketReader(new AudioStreamReader(language, 1));
            }
            else if(streamType == 257) {
               created = new SectionPacketReader(new PassthroughSectionReader("application/vnd.dvb.ait"));
            }
            else if(streamType == 129 || streamType == 135) {
               created = new PesPacketReader(new AudioStreamReader(language, 0));
            }
            else if(streamType == 134) {
               created = new SectionPacketReader(new PassthroughSectionReader("application/x-scte35"));
            }
            else {
               switch(streamType) {
                  case 15: {
                     created = new PesPacketReader(new AdtsStreamReader(false, language));
                     break;
                  }
                  case 16: {
                     created = new PesPacketReader(new H263StreamReader(new UserDataReader(factory.captionFormats(esInfo))));
                     break;
                  }
                  case 17: {
                     created = new PesPacketReader(new LatmStreamReader(language));
                     break;
                  }
                  default: {
                     // Unknown types get a null reader, but the pid is still recorded below, so it
                     // is marked and not retried.
                     created = null;
                     break;
                  }
               }
            }

            // The pid is both key and value, so the key later serves as the track id.
            pids.put(elementaryPid, elementaryPid);
            readers.put(elementaryPid, created);
         }
      }

      // A second pass, run after every entry has been read, marks each new pid in both program
      // sets and initialises and registers each non-null reader under its pid.
      int size = pids.size();
      SparseArray activeReaders = program.readers;
      for(int i = 0; i < size; ++i) {
         int trackId = pids.keyAt(i);
         int pid = pids.valueAt(i);
         trackIds.put(trackId, true);
         program.trackPids.put(pid, true);
         TsPayloadReader streamReader = (TsPayloadReader)readers.valueAt(i);
         if(streamReader != null) {
            // The track id generator combines the program number with the pid; the 8192 is passed
            // through unchanged.
            streamReader.init(timestampAdjuster, program.extractorOutput, new TrackIdGenerator(programNumber, trackId, 8192));
            activeReaders.put(pid, streamReader);
         }
      }

      // The entry keyed by index is removed after registration, even if this section just added
      // it.
      activeReaders.remove(this.index);
      // The output's tracks are ended after every parsed section, even one that added no stream.
      program.extractorOutput.endTracks();
      program.tracksEnded = true;
   }

   @Override
   public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
   }

   public final synchronized void sendNext() {
      Flag flag = Flags.PENDING_QUEUE_CHECK;
      // When the flag is on and settings report disabled, every queued operation is dropped rather
      // than kept for later.
      if((Boolean)Registry.instance.flags.get(flag) && !Services.instance.settings.get().state().enabled) {
         ((ArrayDeque)this.pending).clear();
         return;
      }

      // Sends only when nothing is in flight; isIdle takes the same lock, which Java allows again
      // on the same thread.
      if(this.isIdle()) {
         while(!((ArrayDeque)this.pending).isEmpty()) {
            Operation operation = (Operation)((ArrayDeque)this.pending).pollFirst();
            if(operation != null) {
               Payload payload = operation.payload;
               // An operation with no payload, or one the reader does not accept, is discarded,
               // and the loop moves on to the next.
               if(payload == null || !((PassthroughReader)this.table).accepts(payload)) {
                  continue;
               }
            }

            PendingOperation next = new PendingOperation((PassthroughReader)this.table, (LambdaCallback)this.sparseSections, operation);
            // Once set, isIdle reports busy, so later sendNext calls start nothing until
            // currentOperation is cleared.
            this.currentOperation = next;
            // Exactly one operation starts per call, and the method returns right after.
            next.start(new QueueTask(16, this, operation, false));
            return;
         }
      }
   }

   public final boolean isIdle() {
      PendingOperation current;
      synchronized(this) {
         current = (PendingOperation)this.currentOperation;
      }

      return current == null;
   }
}
