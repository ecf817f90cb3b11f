/*
 * Builds a fresh ContentFetchService on each get() call from fourteen injected providers plus two
 * values it makes itself. Most dependencies come from singleton providers and are cast to the type
 * the service constructor expects. The app info comes from a Holder, the HTTP queue from a
 * QueueProvider, and the background executor from a shared static. The order of the sixteen
 * constructor arguments must match the service constructor exactly.
 */
package app.media;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ClientFactory implements InstanceProvider {
   public final QueueProvider schedulerHolder;
   public final SingletonProvider contextProvider;
   public final SingletonProvider cacheProvider;
   public final Holder clockProvider;
   public final SingletonProvider pathProvider;
   public final SingletonProvider viewProvider;
   public final SingletonProvider bundleProvider;
   public final SingletonProvider handlerProvider;
   public final SingletonProvider gateProvider;
   public final SingletonProvider storeProvider;
   public final SingletonProvider clientProvider;
   public final SingletonProvider httpProvider;
   public final SingletonProvider executorProvider;
   public final SingletonProvider loaderProvider;

   /**
    * The constructor's parameter order differs from the field declaration order, so callers must
    * follow the parameter list, not the fields.
    */
   public ClientFactory(SingletonProvider contextProvider, SingletonProvider loaderProvider, SingletonProvider bundleProvider, Holder clockProvider, SingletonProvider clientProvider, QueueProvider schedulerHolder, SingletonProvider cacheProvider, SingletonProvider httpProvider, SingletonProvider executorProvider, SingletonProvider pathProvider, SingletonProvider storeProvider, SingletonProvider viewProvider, SingletonProvider gateProvider, SingletonProvider handlerProvider) {
      super();
      this.contextProvider = contextProvider;
      this.loaderProvider = loaderProvider;
      this.bundleProvider = bundleProvider;
      this.clockProvider = clockProvider;
      this.clientProvider = clientProvider;
      this.schedulerHolder = schedulerHolder;
      this.cacheProvider = cacheProvider;
      this.httpProvider = httpProvider;
      this.executorProvider = executorProvider;
      this.pathProvider = pathProvider;
      this.storeProvider = storeProvider;
      this.viewProvider = viewProvider;
      this.gateProvider = gateProvider;
      this.handlerProvider = handlerProvider;
   }

   @Override
   public final ContentFetchService get() {
      // Each provider is asked once per get(); whether it hands back a shared instance is up to
      // the provider.
      Context context = (Context)this.contextProvider.get();
      // Field names do not match what they supply: clockProvider gives the
      // app info and viewProvider the outcome reporter. Trust the casts.
      ContentLoader loader = (ContentLoader)this.loaderProvider.get();
      // bundleProvider must yield a UrlSigner; a provider of any other type fails with a
      // ClassCastException here, not at construction.
      UrlSigner signer = (UrlSigner)this.bundleProvider.get();
      AppInfo appInfo = this.clockProvider.getAppInfo();
      // A new Descriptor is created for each service instead of coming from a provider, so no two
      // services share one.
      Descriptor descriptor = Descriptor.newInstance();
      PolicyStore policies = (PolicyStore)this.clientProvider.get();
      BackgroundExecutor background = SharedExecutors.BACKGROUND;
      // The shared background executor must already exist; the check fails fast before the service
      // is built.
      Checks.checkNotNull(background);
      // The queue is obtained through provide() on a QueueProvider, not through a
      // SingletonProvider's get().
      HttpQueue queue = this.schedulerHolder.provide();
      MediaCache cache = (MediaCache)this.cacheProvider.get();
      ResponseHandler responses = (ResponseHandler)this.httpProvider.get();
      ScheduledExecutorService scheduler = (ScheduledExecutorService)this.executorProvider.get();
      EventLog eventLog = (EventLog)this.pathProvider.get();
      UploadQueue uploads = (UploadQueue)this.storeProvider.get();
      OutcomeReporter outcomes = (OutcomeReporter)this.viewProvider.get();
      GestureMonitor gestures = (GestureMonitor)this.gateProvider.get();
      FetchConfig fetchConfig = (FetchConfig)this.handlerProvider.get();
      // The argument order is positional, and several arguments share broad types, so swapping two
      // of them may still compile.
      return new ContentFetchService(context, loader, signer, appInfo, descriptor, policies, background, queue, cache, responses, scheduler, eventLog, uploads, outcomes, gestures, fetchConfig);
   }
}
