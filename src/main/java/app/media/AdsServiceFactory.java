/*
 * Builds one of two ad services, chosen by the constructor that was called: the second constructor
 * sets selector 0 and get() builds an AdSessionService, the first sets selector 1 and get() builds
 * an AdViewService. The thirteen provider fields hold different kinds of dependency in each mode,
 * and get() casts them to match. A provider passed to the wrong slot fails with a
 * ClassCastException only when get() runs. Every call to get() constructs a new service object.
 */
package app.media;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdsServiceFactory implements InstanceProvider {
   /**
    * Fixed by the constructor and never changed. Value 0 takes the AdSessionService branch of
    * get(), and any other value takes the AdViewService branch.
    */
   public final int selector;
   public final Holder contextProvider;
   public final SingletonProvider configProvider;
   public final SingletonProvider pathProvider;
   public final InstanceProvider viewProvider;
   public final InstanceProvider secondProvider;
   public final SingletonProvider schedulerProvider;
   public final SingletonProvider gateProvider;
   public final SingletonProvider storeProvider;
   public final SingletonProvider executorProvider;
   public final SingletonProvider clockProvider;
   public final SingletonProvider keyProvider;
   public final InstanceProvider factoryProvider;

   /**
    * Sets selector 1. secondProvider and clockProvider are typed as Component here because the
    * default branch of get() casts them back to Component.
    */
   public AdsServiceFactory(Holder contextProvider, SingletonProvider executorProvider, SingletonProvider schedulerProvider, Component secondProvider, Component clockProvider, SingletonProvider pathProvider, SingletonProvider configProvider, InstanceProvider viewProvider, InstanceProvider factoryProvider, SingletonProvider storeProvider, SingletonProvider keyProvider, SingletonProvider gateProvider) {
      super();
      this.selector = 1;
      this.contextProvider = contextProvider;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
      this.secondProvider = secondProvider;
      this.clockProvider = clockProvider;
      this.pathProvider = pathProvider;
      this.configProvider = configProvider;
      this.viewProvider = viewProvider;
      this.factoryProvider = factoryProvider;
      this.storeProvider = storeProvider;
      this.keyProvider = keyProvider;
      this.gateProvider = gateProvider;
   }

   /**
    * Sets selector 0. secondProvider and viewProvider arrive as Holder and factoryProvider as
    * Module, because case 0 casts them back to exactly those types.
    */
   public AdsServiceFactory(Holder contextProvider, Holder secondProvider, SingletonProvider executorProvider, SingletonProvider schedulerProvider, SingletonProvider pathProvider, SingletonProvider configProvider, SingletonProvider storeProvider, SingletonProvider keyProvider, SingletonProvider gateProvider, Holder viewProvider, SingletonProvider clockProvider, Module factoryProvider) {
      super();
      this.selector = 0;
      this.contextProvider = contextProvider;
      this.secondProvider = secondProvider;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
      this.pathProvider = pathProvider;
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
      this.keyProvider = keyProvider;
      this.gateProvider = gateProvider;
      this.viewProvider = viewProvider;
      this.clockProvider = clockProvider;
      this.factoryProvider = factoryProvider;
   }

   @Override
   public final Object get() {
      switch(this.selector) {
         case 0: {
            Context context = this.contextProvider.getContext();
            // The second provider is used only for its app info, not through get().
            AppInfo appInfo = ((Holder)this.secondProvider).getAppInfo();
            RequestTracker tracker = (RequestTracker)this.executorProvider.get();
            EventMonitor monitor = (EventMonitor)this.schedulerProvider.get();
            NetworkState networkState = (NetworkState)this.pathProvider.get();
            LoadListener loadListener = (LoadListener)this.configProvider.get();
            StorageHelper storage = (StorageHelper)this.storeProvider.get();
            ViewTracker viewTracker = (ViewTracker)this.keyProvider.get();
            ImpressionLogger impressionLogger = (ImpressionLogger)this.gateProvider.get();
            // The component is read as a field of the Holder, not fetched through a provider call.
            AppComponent component = ((Holder)this.viewProvider).component;
            // A new supplier is wrapped around the component's context on every call; the 2 is
            // passed through unchanged.
            ContextSupplier supplier = new ContextSupplier(component.context, 2);
            ErrorReporter errorReporter = (ErrorReporter)this.clockProvider.get();
            // The module's source is provided again on every call and wrapped by
            // PassthroughReader.from.
            PassthroughReader reader = PassthroughReader.from(((Module)this.factoryProvider).source.provide());
            // The twelve arguments must stay in the order the AdSessionService constructor
            // expects, since several share a provider type.
            return new AdSessionService(context, appInfo, tracker, monitor, networkState, loadListener, storage, viewTracker, impressionLogger, supplier, errorReporter, reader);
         }
         // Reached for selector 1, the only other value either constructor sets.
         default: {
            Context context = this.contextProvider.getContext();
            BackgroundExecutor background = SharedExecutors.BACKGROUND;
            // The shared background executor is checked for null before any provider is asked for
            // anything.
            Checks.checkNotNull(background);
            Executor executor = (Executor)this.executorProvider.get();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.schedulerProvider.get();
            // The store is read straight from the component's graph rather than through a
            // provider, and the cast requires a RequestStore.
            RequestStore store = (RequestStore)((Component)this.secondProvider).graph.store;
            Checks.checkNotNull(store);
            // The session comes from clockProvider as a Component, despite the field's name.
            SessionHandle session = ((Component)this.clockProvider).session();
            NetworkRouter router = (NetworkRouter)this.pathProvider.get();
            JobQueue jobQueue = (JobQueue)this.configProvider.get();
            View view = (View)this.viewProvider.get();
            MediaFilter filter = (MediaFilter)this.factoryProvider.get();
            UrlSigner signer = (UrlSigner)this.storeProvider.get();
            FeatureSet features = (FeatureSet)this.keyProvider.get();
            DeviceReport report = (DeviceReport)this.gateProvider.get();
            // The view comes from the view provider each time, so each service gets whatever view
            // that provider currently returns.
            return new AdViewService(context, background, executor, scheduler, store, session, router, jobQueue, view, filter, signer, features);
         }
      }
   }
}
