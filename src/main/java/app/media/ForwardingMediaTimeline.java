/*
 * A timeline that forwards queries to a wrapped timeline. Window and period counts and index
 * navigation are final, so subclasses cannot change them. Period index lookup and period uids stay
 * overridable, so a subclass can remap uids while keeping the same structure.
 */
package app.media;

public abstract class ForwardingMediaTimeline extends MediaTimeline {
   public final MediaTimeline timeline;

   public ForwardingMediaTimeline(MediaTimeline timeline) {
      super();
      this.timeline = timeline;
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      return this.timeline.getIndexOfPeriod(uid);
   }

   @Override
   public final int getWindowCount() {
      return this.timeline.getWindowCount();
   }

   @Override
   public final int getPeriodCount() {
      return this.timeline.getPeriodCount();
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      return this.timeline.getUidOfPeriod(periodIndex);
   }

   @Override
   public final int getFirstWindowIndex(boolean shuffled) {
      return this.timeline.getFirstWindowIndex(shuffled);
   }

   @Override
   public final int getLastWindowIndex(boolean shuffled) {
      return this.timeline.getLastWindowIndex(shuffled);
   }

   @Override
   public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffled) {
      return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffled);
   }

   @Override
   public final int getNextPeriodIndex(int periodIndex) {
      return this.timeline.getNextPeriodIndex(periodIndex);
   }
}
