package app.media;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import java.util.List;

/** Stand-in: media library (ads SDK) TsExtractor state that the PMT reader fills (declaration only). */
public final class Program {
    /** The timestamp adjusters. */
    public List outputs;
    public int pcrPid;
    public SparseBooleanArray trackIds;
    public SparseBooleanArray trackPids;
    public Descriptors readerFactory;
    public SparseArray readers;
    public ExtractorOutput extractorOutput;
    public boolean tracksEnded;
}
