/*
 * Records how long stages take and writes the results into the sink's entries map as strings.
 * onStart stamps a stage with the elapsed-realtime clock. onSuccess and onFailure write
 * "task.<name>" with an "s." or "f." prefix and the elapsed milliseconds. When a label is
 * registered for the stage, recordElapsed also writes "label.<label name>". Start times are never
 * removed, so a later finish measures from the latest onStart.
 */
package app.media;

import android.os.SystemClock;

import app.time.ElapsedTimeSource;

import java.util.HashMap;
import java.util.Set;

public final class TimingRecorder implements Recorder {
   public final Sink sink;
   /**
    * Maps each stage to the elapsed-realtime milliseconds of its latest onStart; a repeated start
    * overwrites the earlier time.
    */
   public final HashMap startTimes;
   /**
    * Keyed by each label's own stage; two labels for the same stage leave only the one iterated
    * last.
    */
   public final HashMap labels;
   public final ElapsedTimeSource clock;

   public TimingRecorder(Sink sink, Set labelSet, ElapsedTimeSource clock) {
      super();
      this.sink = sink;
      this.startTimes = new HashMap();
      this.labels = new HashMap();
      for(Label label : (Set<Label>)labelSet) {
         // Throws a NullPointerException on a null element of the set.
         label.getClass();
         this.labels.put(label.stage, label);
      }

      this.clock = clock;
   }

   @Override
   public final void onFailure(Stage stage, String task, Throwable error) {
      HashMap starts = this.startTimes;
      if(starts.containsKey(stage)) {
         // Only checks that a clock was supplied; the time itself is read from SystemClock.
         this.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         long startedAt = (Long)starts.get(stage);
         // For example, a start at 1000 and a failure at 1250 for task "fetch" store "task.fetch"
         // -> "f.250". A finish with no recorded start writes nothing.
         this.sink.entries.put("task." + task, "f." + Long.toString(now - startedAt));
      }

      if(this.labels.containsKey(stage)) {
         this.recordElapsed(stage, false);
      }
   }

   @Override
   public final void onSuccess(String task, Stage stage) {
      HashMap starts = this.startTimes;
      if(starts.containsKey(stage)) {
         this.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         long startedAt = (Long)starts.get(stage);
         this.sink.entries.put("task." + task, "s." + Long.toString(now - startedAt));
      }

      if(this.labels.containsKey(stage)) {
         this.recordElapsed(stage, true);
      }
   }

   @Override
   public final void onStart(String task, Stage stage) {
      this.clock.getClass();
      // Boxed as a Long, which is what the finish methods unbox.
      this.startTimes.put(stage, SystemClock.elapsedRealtime());
   }

   public final void recordElapsed(Stage stage, boolean succeeded) {
      // Only called after a containsKey check. It measures from the start of the label's stage.
      Stage labelStage = ((Label)this.labels.get(stage)).stage;
      // For example, a success 120 ms after the start gives "s.120" under "label.<name>".
      String prefix = true != succeeded ? "f." : "s.";
      HashMap starts = this.startTimes;
      if(starts.containsKey(labelStage)) {
         this.clock.getClass();
         long now = SystemClock.elapsedRealtime();
         long startedAt = (Long)starts.get(labelStage);
         this.sink.entries.put("label." + ((Label)this.labels.get(stage)).name, prefix + Long.toString(now - startedAt));
      }

   }

   @Override
   public final void onEvent(String event) {
   }
}
