package app.media;

import setup.SetupData;

/** Stand-in: media library (ads SDK) Ogg StreamReader (declaration only). */
public abstract class StreamReader {
    public ExtractorOutput outputSink;
    public TrackOutput trackSink;
    /** 0 reading headers, 1 skipping headers, 2 reading payload, 3 ended. */
    public int state;
    public long payloadStart;
    public long pendingBytes;
    public int sampleRate;
    /** Granule position. */
    public long currentPosition;
    public long targetPosition;
    public SetupData setupData = new SetupData();
    public boolean formatSet;
    public boolean seekMapSet;
    public Seeker seeker;
    public final PacketReader packetReader = new PacketReader();

    public void reset(boolean headerData) {
    }

    public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        throw new UnsupportedOperationException();
    }

    public void onSeekEnd(long currentGranule) {
    }

    /** Returns the granule count of the packet, -1 when unknown. */
    public long preparePayload(ParsableByteArray packet) {
        throw new UnsupportedOperationException();
    }
}
