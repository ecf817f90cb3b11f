/*
 * Default settings for a media session, filled in at construction from a Context and a
 * RenderersFactory. Most fields are final. The two factory fields can be replaced after
 * construction, and enabled starts false. The playback looper is chosen from the constructing
 * thread.
 */
package app.media;

import android.content.Context;
import android.os.Looper;

public final class SessionConfig {
   public final Context context;
   public final LambdaCallback renderersFactorySupplier;
   public final ContextSupplier clock;
   /**
    * Not final, so a caller may swap in another factory after construction, before the config is
    * used.
    */
   public Factory sourceFactory;
   public Factory defaultFactory;
   public final ContextSupplier loaderFactory;
   public final Looper looper;
   public final AudioSettings sink;
   public final boolean active;
   public final int priority;
   public final boolean ordered;
   public final Mode mode;
   public final Bandwidth bandwidth;
   public final Ordering loader;
   public final long startDelayMs;
   public final long stopDelayMs;
   /**
    * Not set by the constructor, so it starts false.
    */
   public boolean enabled;

   public SessionConfig(Context context, RenderersFactory settings) {
      LambdaCallback callback = new LambdaCallback(settings, 22);
      ContextSupplier clockSupplier = new ContextSupplier(context, 4);
      DefaultSourceFactory sourceFactory = new DefaultSourceFactory(context, 3);
      Default defaultFactory = Default.INSTANCE;
      ContextSupplier loaderSupplier = new ContextSupplier(context, 5);
      // Throws a NullPointerException for a null context before any field is assigned.
      context.getClass();
      this.context = context;
      this.renderersFactorySupplier = callback;
      this.clock = clockSupplier;
      this.sourceFactory = sourceFactory;
      this.defaultFactory = defaultFactory;
      this.loaderFactory = loaderSupplier;
      // The calling thread's looper is used when it has one; otherwise the main looper is used, so
      // a config built on a plain worker thread still gets a looper.
      Looper current = Looper.myLooper();
      if(current == null) {
         current = Looper.getMainLooper();
      }

      this.looper = current;
      this.sink = AudioSettings.DEFAULT;
      this.priority = 1;
      this.ordered = true;
      this.mode = Mode.DEFAULT;
      // Both bounds are given in milliseconds and converted with msToUs before being stored.
      this.bandwidth = new Bandwidth(MediaUtil.msToUs(20L), MediaUtil.msToUs(500L));
      this.loader = Ordering.DEFAULT;
      // Plain milliseconds: 500 before start and 2000 before stop.
      this.startDelayMs = 500L;
      this.stopDelayMs = 2000L;
      this.active = true;
   }
}
