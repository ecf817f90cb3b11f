/*
 * Produces a new ScheduledTask on TaskExecutors.DEFAULT on each get call, wrapping a ContextTask
 * built from the current context, configuration, gate and clock; kind picks the task's last
 * argument.
 */
package app.media;

import android.content.Context;

public final class ContextFactory implements ObjectFactory {
  public final int kind;
  public final ObjectProvider contextProvider;
  public final ConfigFactory settingsProvider;
  public final GateFactory gateProvider;
  public final ClockFactory clockProvider;

  /** The graphs' form: a context provider only; the other providers are the shared ones. */
  public ContextFactory(Object context, int kind) {
    // Casts context to ObjectProvider, which throws ClassCastException otherwise, and creates new
    // no-argument config, gate and clock factories.
    this((ObjectProvider) context, new ConfigFactory(), new GateFactory(), new ClockFactory(), kind);
  }

  public ContextFactory(
      ObjectProvider context,
      ConfigFactory settings,
      GateFactory gate,
      ClockFactory clock, int kind) {
    this.kind = kind;
    this.contextProvider = context;
    this.settingsProvider = settings;
    this.gateProvider = gate;
    this.clockProvider = clock;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new ScheduledTask(
            new ContextTask(
                (Context) contextProvider.get(),
                settingsProvider.config(),
                gateProvider.gate(),
                clockProvider.clock(), 0),
            TaskExecutors.DEFAULT);
      // Any kind other than 0 lands here and passes 1, so 1, 2 and -5 behave alike.
      default:
        return new ScheduledTask(
            new ContextTask(
                (Context) contextProvider.get(),
                settingsProvider.config(),
                gateProvider.gate(),
                clockProvider.clock(), 1),
            TaskExecutors.DEFAULT);
    }
  }
}
