package app.media;

import java.util.ArrayList;

/** Stand-in: media library (ads SDK) TsPayloadReader.EsInfo. */
public final class EsInfo {
    /** The DVB subtitle entries. */
    public final ArrayList entries;

    public EsInfo(int streamType, String language, ArrayList subtitleEntries, byte[] descriptorBytes) {
        this.entries = subtitleEntries;
    }
}
