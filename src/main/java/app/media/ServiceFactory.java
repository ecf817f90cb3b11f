/*
 * Builds one of two session helpers, chosen by which constructor was used. The two constructors
 * take the same three kinds of provider in different parameter orders, so the overload picked
 * decides the result. Selector 0 yields a SessionRefresher and selector 1 a SessionScheduler. Each
 * get() call builds a new object.
 */
package app.media;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements InstanceProvider {
   /**
    * 0 from the constructor taking the Component first, 1 from the one taking the context provider
    * first.
    */
   public final int selector;
   public final SingletonProvider schedulerProvider;
   public final SingletonProvider contextProvider;
   public final Component handleProvider;

   public ServiceFactory(Component handleProvider, SingletonProvider contextProvider, SingletonProvider schedulerProvider) {
      super();
      this.selector = 0;
      this.handleProvider = handleProvider;
      this.contextProvider = contextProvider;
      this.schedulerProvider = schedulerProvider;
   }

   /**
    * Only the parameter order differs from the other constructor. The scheduler provider must
    * supply a ScheduledExecutorService here, but an IdleMonitor for the other constructor.
    */
   public ServiceFactory(SingletonProvider contextProvider, Component handleProvider, SingletonProvider schedulerProvider) {
      super();
      this.selector = 1;
      this.contextProvider = contextProvider;
      this.handleProvider = handleProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public final Object get() {
      switch(this.selector) {
         case 0: {
            SessionHandle session = this.handleProvider.session();
            ConnectionManager connections = (ConnectionManager)this.contextProvider.get();
            // Same field as in the default branch, but cast to IdleMonitor here, so the provider
            // must match the constructor chosen.
            IdleMonitor idleMonitor = (IdleMonitor)this.schedulerProvider.get();
            return new SessionRefresher(session, connections, idleMonitor);
         }
         default: {
            ConnectionManager connections = (ConnectionManager)this.contextProvider.get();
            SessionHandle session = this.handleProvider.session();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.schedulerProvider.get();
            BackgroundExecutor background = SharedExecutors.BACKGROUND;
            // The shared background executor is checked for null before the scheduler is built.
            Checks.checkNotNull(background);
            return new SessionScheduler(connections, session, scheduler, background);
         }
      }
   }
}
