/*
 * Metric that, on each update, fetches the current time by reflectively calling timeMethod and
 * writes it into the shared MetricsProto builder. When a nonzero reference time was given, it also
 * writes the elapsed duration and the reference time.
 */
package app.media;

import java.lang.reflect.InvocationTargetException;

public final class TimestampUpdater extends MetricBase {

  public final long referenceTime;

  public TimestampUpdater(SignalContext context, ProtoBuilder signalBuilder, long referenceTime,
      int delayMilliseconds) {
    super(context, "",
        "", signalBuilder, delayMilliseconds, 25);
    this.referenceTime = referenceTime;
  }

  @Override
  public final void update() throws IllegalAccessException, InvocationTargetException {
    // timeMethod is invoked as a static method with no arguments and must return a Long.
    long timeUs = (Long) timeMethod.invoke(null, (Object[]) null);
    // All writes happen under the builder's lock; before each one, a built builder gets
    // copyOnWrite and isBuilt is cleared.
    synchronized (builder) {
      ProtoBuilder timeBuilder = builder;
      if (timeBuilder.isBuilt) {
        timeBuilder.copyOnWrite();
        timeBuilder.isBuilt = false;
      }
      MetricsProto.setTimeUs((MetricsProto) timeBuilder.instance, timeUs);
      if (referenceTime != 0L) {
        ProtoBuilder durationBuilder = builder;
        // Example: time 5000000 with reference 2000000 gives duration 3000000.
        long durationUs = timeUs - referenceTime;
        if (durationBuilder.isBuilt) {
          durationBuilder.copyOnWrite();
          durationBuilder.isBuilt = false;
        }
        MetricsProto.setDurationUs((MetricsProto) durationBuilder.instance, durationUs);
        ProtoBuilder referenceBuilder = builder;
        long reference = referenceTime;
        if (referenceBuilder.isBuilt) {
          referenceBuilder.copyOnWrite();
          referenceBuilder.isBuilt = false;
        }
        MetricsProto.setReferenceTimeUs((MetricsProto) referenceBuilder.instance, reference);
      }
    }
  }

}
