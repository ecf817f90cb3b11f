/*
 * Two checks of the media code. AtomSniffer must reject a file whose file-type box carries a brand
 * it does not accept. TimingRecorder must write a label entry for the stages that are started and
 * finished.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.time.ElapsedTimeSource;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnifferAndTimingTest {
    @Test
    public void fileTypeWithUnknownBrandIsNotMp4() throws Exception {
        // Sixteen bytes laid out as a box header of size 16 and type ftyp, followed by a brand and
        // a zero field.
        byte[] file = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'a', 'b', 'c', 'd', 0, 0, 0, 0};
        // Only the first peekFully and advancePeekPosition move through the data, with a cursor
        // over the array. A read past the 16 bytes would throw from arraycopy. Every other method
        // reports failure or does nothing.
        ExtractorInput input = new ExtractorInput() {
            int peek;
            public void peekFully(byte[] t, int o, int n) { System.arraycopy(file, peek, t, o, n); peek += n; }
            public void advancePeekPosition(int n) { peek += n; }
            public boolean peekFully(byte[] t, int o, int n, boolean e) { return false; }
            public boolean readFully(byte[] t, int o, int n, boolean e) { return false; }
            public void skipFully(int n) { }
            public boolean advancePeekPosition(int n, boolean e) { return false; }
            public void ensureSpaceForPeek(int n) { }
            public int readFromStream(byte[] t, int o, int n, int r, boolean e) { return -1; }
            public int read(byte[] t, int o, int n) { return -1; }
        };
        input.length = -1L;
        assertFalse(AtomSniffer.sniff(input, false));
    }

    @Test
    public void labelOfEachStageIsRecorded() {
        // LinkedHashSet keeps the labels in Stage order.
        LinkedHashSet<Label> labels = new LinkedHashSet<>();
        for (Stage stage : Stage.values()) {
            Label label = new Label();
            label.stage = stage;
            label.name = stage.name();
            labels.add(label);
        }
        Sink sink = new Sink();
        // Each stage is started and finished once under the tag t. The sink is keyed by "label."
        // plus the stage name, and two stages are checked for the value s.0.
        TimingRecorder recorder = new TimingRecorder(sink, labels, new ElapsedTimeSource());
        for (Stage stage : Stage.values()) {
            recorder.onStart("t", stage);
            recorder.onSuccess("t", stage);
        }
        assertEquals("s.0", sink.entries.get("label.SIGNALS"));
        assertEquals("s.0", sink.entries.get("label.RENDERER"));
    }
}
