/*
 * Builds, in a single constructor, a fixed graph of provider objects for ad rendering. Each field
 * or local is a factory that receives the providers it depends on, so every dependency has to be
 * constructed before the line that passes it on. Inputs come from the ParentComponent module, the
 * host and host-binding modules, the callback module, the registry and two context holders, with
 * CoreBindings, CommonBindings, RendererBindings and AuctionBindings supplying shared bindings.
 * Many intermediate factories are wrapped by ScopedProviders.cached before being shared, and
 * groups of them are gathered into ProviderSet, ProviderMap or ProviderCollection instances. The
 * widest assembly is impressionProvider, which takes the loader, pipeline, settings and native
 * assembly built earlier.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wires the ad rendering dependency graph on top of the parent component.
 */
public final class AppComponent {
   /**
    * Set by a field initializer, so it already refers to the instance when the constructor body
    * starts running; selfInstance later wraps it.
    */
   public final AppComponent owner = this;
   /** The app context, read by AdsServiceFactory. */
   public android.content.Context context;
   /**
    * Kept as a field because the body reads module.layoutBinding and module.extraBinding through
    * this.module when it fills the provider collection.
    */
   public final ParentComponent module;
   public final ProviderCollection registry;
   /**
    * Read by many later constructions, including requestFactory, adLoader, the session, frame,
    * renderer and impression factories, so it is assigned before any of them.
    */
   public final HostBindingFactory eventHub;
   public final DependencyProvider signalsProvider;
   public final DependencyProvider configProvider;
   public final DependencyProvider requestFactory;
   public final LoaderFactory adLoader;
   public final ContextFactory clock;
   public final DependencyProvider rendererProvider;
   public final DependencyProvider bidderProvider;
   public final DependencyProvider timerProvider;
   public final DependencyProvider cacheProvider;
   public final DependencyProvider pageProvider;
   public final PairFactory viewTracker;
   public final DependencyProvider viewabilityProvider;
   public final DependencyProvider clientProvider;
   public final PairFactory settingsBinding;
   public final DependencyProvider urlProvider;
   public final DependencyProvider measurementProvider;
   public final DependencyProvider parserProvider;
   public final SingleSourceFactory contextProvider;
   public final InstanceProvider lazyContext;
   public final DependencyProvider logProvider;
   public final DependencyProvider threadProvider;
   public final DependencyProvider storageProvider;
   public final DependencyProvider scheduleProvider;
   public final DependencyProvider renderProvider;
   public final DerivedFactory cookieProvider;
   public final CallbackFactory pixelHandler;
   public final DependencyProvider sessionProvider;
   public final DerivedFactory eventProvider;
   public final DerivedFactory sessionFactory;
   public final DependencyProvider networkProvider;
   public final DependencyProvider mediaProvider;
   public final TripleFactory jsBridgeProvider;
   public final RegistryFactory nativeRegistrar;
   public final TripleFactory viewProvider;
   public final DependencyProvider adapterProvider;
   public final DispatchFactory dispatchProvider;
   public final FrameFactory frameProvider;
   public final RendererFactory layoutProvider;
   public final SizeFactory sizeProvider;
   public final BindingFactory rendererDepsBinding;
   public final GestureFactory gestureProvider;
   public final SingleSourceFactory displayProvider;
   public final DerivedFactory focusProvider;
   public final WrapperFactory orientationProvider;
   public final ContextFactory deviceProvider;
   public final NetworkFactory permissionProvider;
   public final ContextBoundFactory featureProvider;
   public final TripleFactory flagProvider;
   public final ContextFactory contextSettingProvider;
   public final DerivedFactory windowInfoProvider;
   public final DualContextFactory dualContextProvider;
   public final ContextFactory packageInfoProvider;
   public final ConstantFactory constantProvider;
   public final BindingFactory resourceProvider;
   public final ConstantFactory fixedValueProvider;
   public final SingleSourceFactory browserProvider;
   public final SingleSourceFactory featureSourceProvider;
   public final DependencyProvider keyProvider;
   public final LoaderFactory mediaLoader;
   public final ContextFactory contextInfoProvider;
   public final AssemblyFactory nativeAssembly;
   public final DependencyProvider nativeResultProvider;
   public final DependencyProvider callbackSetProvider;
   public final DependencyProvider measurementAssembly;
   public final RegistryFactory registryBinding;
   public final HostBindingFactory recursiveHostBinding;
   public final CallbackFactory recursiveCallback;
   public final ProviderMap recursiveRenderers;
   public final InstanceProvider selfInstance;
   public final ProviderMap thirdPartyRenderers;
   public final DependencyProvider flowProvider;
   public final DependencyProvider assetProvider;
   public final PipelineFactory pipeline;
   public final DependencyProvider distributionProvider;
   public final InstanceProvider emptyInstance;
   public final PairFactory userBinding;
   public final DependencyProvider impressionProvider;
   public final DerivedFactory cacheListener;
   public final IndexedFactory standaloneFactory;
   public final SettingFactory adapterSetting;
   public final DerivedFactory cacheObserver;
   public final CallbackFactory callbackHandler;
   public final SettingFactory adapterOption;
   public final DependencyProvider logDispatcher;
   public final DerivedFactory cacheMonitor;
   public final CallbackFactory callbackRelay;
   public final SettingFactory adapterFlag;
   public final DependencyProvider logReader;
   public final DerivedFactory cacheWatcher;
   public final CallbackFactory callbackBridge;
   public final CallbackFactory callbackSink;
   public final IndexedFactory detachedFactory;
   public final CallbackFactory callbackHook;
   public final DependencyProvider adapterState;
   public final DependencyProvider logWriter;
   public final DependencyProvider scheduledStorage;
   public final DerivedFactory cacheTracker;
   public final CallbackFactory callbackForwarder;
   public final IndexedFactory plainFactory;
   public final DependencyProvider nativeResultReader;
   public final DependencyProvider cacheCallbackSet;
   public final CallbackFactory callbackAdapter;
   public final IndexedFactory simpleFactory;
   public final CallbackFactory callbackRouter;
   public final CallbackFactory callbackNotifier;
   public final CallbackFactory callbackDispatcher;
   public final DerivedFactory sessionObserver;
   public final IndexedFactory basicFactory;
   public final DependencyProvider callbackSet;

   /**
    * Each argument is used only during construction: host only feeds hostProvider, fallbackContext
    * only feeds the activity feature factory, and contextHolder becomes lazyContext, while
    * callbacks, hostBinding and registry feed several factories each. The body reads this.x for
    * fields it assigned earlier. In Java a final field read through this before its assignment
    * yields null, so moving an assignment below its first reader silently passes null into a
    * factory.
    */
   public AppComponent(ParentComponent module, HostModule host, ProviderCollection registry, CallbackModule callbacks, HostBindingModule hostBinding, ContextHolder contextHolder, FallbackContext fallbackContext) {
      this.module = module;
      this.registry = registry;
      this.eventHub = new HostBindingFactory(hostBinding, 2);
      // Cached once and then shared by adLoader, the native renderer factory, flowProvider, the
      // pipeline and the impression frame.
      this.signalsProvider = ScopedProviders.cached(new SingleSourceFactory(module.signalSource, 11));
      this.configProvider = ScopedProviders.cached(CoreBindings.config);
      // Passed around without a ScopedProviders.cached wrapper and reused by requestFactory,
      // adLoader, the renderer dependency set, mediaLoader, rewardedProvider and appInfoProvider.
      IndexedFactory sharedFactory = CommonBindings.shared;
      this.requestFactory = ScopedProviders.cached(
         new MultiSourceFactory(module.requestSource, module.requestSettings, this.eventHub, this.configProvider, sharedFactory)
      );
      // Not wrapped by ScopedProviders.cached; the stored factory is handed to impressionProvider
      // as its first input.
      this.adLoader = new LoaderFactory(
         module.appInstance, module.appContext, module.adContext, this.eventHub, sharedFactory, this.signalsProvider, this.requestFactory
      );
      this.clock = new ContextFactory(module.appContext, 7);
      this.rendererProvider = ScopedProviders.cached(RendererBindings.renderer);
      this.bidderProvider = ScopedProviders.cached(
         new MultiSourceFactory(module.appContext, this.clock, module.adContext, AuctionBindings.bidderDefaults, this.rendererProvider)
      );
      DependencyProvider cachedSignals = ScopedProviders.cached(CoreBindings.signals);
      DependencyProvider cachedRenderer = ScopedProviders.cached(RendererBindings.rendererCache);
      int mapSizeHint = ProviderMap.SIZE_HINT;
      // A LinkedHashMap keeps insertion order, so the map lists SIGNALS before RENDERER; the
      // argument to linkedMapFor matches the number of puts that follow, here 2, and the same
      // pattern holds for every later linkedMapFor call.
      LinkedHashMap stageMap = MapSizing.linkedMapFor(2);
      stageMap.put(RenderStage.SIGNALS, cachedSignals);
      stageMap.put(RenderStage.RENDERER, cachedRenderer);
      ProviderMap stageProviders = new ProviderMap(stageMap);
      // Pairs bidderProvider with the two-stage map; the wrapped and cached result, stagedBids,
      // becomes the first collection entry of the visibility set.
      PairFactory stageBinding = new PairFactory(this.bidderProvider, stageProviders, 12);
      DependencyProvider stagedBids = ScopedProviders.cached(new WrapperFactory(stageBinding, 15));
      int setSizeHint = ProviderSet.SIZE_HINT;
      // Each ProviderSet takes a source list and a collection list. This set has two sources,
      // AuctionBindings.timeout followed by CommonBindings.signalDefaults, and an empty collection
      // list. Collections.emptyList() returns an immutable list, so nothing can be added to it
      // later.
      List timeoutSources = new ArrayList<>(2);
      List noTimeoutCollections = Collections.emptyList();
      timeoutSources.add(AuctionBindings.timeout);
      timeoutSources.add(CommonBindings.signalDefaults);
      ProviderSet timeoutSet = new ProviderSet(timeoutSources, noTimeoutCollections);
      // Combines requestFactory, the timeout set and the worker source; together with
      // mediationProvider it forms winProvider, the first source of the visibility set.
      DependencyProvider timeoutProvider = ScopedProviders.cached(
         new TripleFactory(this.requestFactory, timeoutSet, module.workerSource, 9)
      );
      List mediationSources = new ArrayList<>(1);
      List noMediationCollections = Collections.emptyList();
      mediationSources.add(AuctionBindings.mediation);
      ProviderSet mediationSet = new ProviderSet(mediationSources, noMediationCollections);
      // Must be assigned here, before mediationProvider and scheduleProvider read
      // this.timerProvider, or those factories would receive null.
      this.timerProvider = ScopedProviders.cached(new DerivedFactory(this.rendererProvider, 21));
      DependencyProvider mediationProvider = ScopedProviders.cached(new PairFactory(mediationSet, this.timerProvider, 17));
      DependencyProvider winProvider = ScopedProviders.cached(new CombiningFactory(timeoutProvider, mediationProvider, 26));
      // One cached instance underlies many DerivedFactory views built with different trailing
      // ints: cacheView, cookieProvider, cacheListener, cacheObserver, cacheMonitor, cacheWatcher,
      // cacheTracker, cacheSource and cacheEntry.
      this.cacheProvider = ScopedProviders.cached(new LinkFactory(module.eventSource, module.appInstance, 2));
      DerivedFactory cacheView = new DerivedFactory(this.cacheProvider, 15);
      this.pageProvider = ScopedProviders.cached(CommonBindings.startPage);
      // The page chain nests three PairFactory levels. trackerContext plus the tracker source
      // forms viewTracker, viewTracker plus the flag settings forms trackedFlags, and pageProvider
      // plus trackedFlags forms pageTracking, which is wrapped and cached as pageSignals.
      ContextFactory trackerContext = new ContextFactory(module.appContext, 10);
      this.viewTracker = new PairFactory(trackerContext, module.trackerSource, 18);
      PairFactory trackedFlags = new PairFactory(this.viewTracker, module.flagSettings, 20);
      PairFactory pageTracking = new PairFactory(this.pageProvider, trackedFlags, 21);
      DependencyProvider pageSignals = ScopedProviders.cached(new WrapperFactory(pageTracking, 17));
      // The two lists are filled interleaved, but each keeps its own order: sources end up as
      // [winProvider, pageSignals] and collections as [stagedBids, cacheView]. The capacity of 2
      // matches both.
      List visibilitySources = new ArrayList<>(2);
      List visibilityCollections = new ArrayList<>(2);
      visibilityCollections.add(stagedBids);
      visibilitySources.add(winProvider);
      visibilityCollections.add(cacheView);
      visibilitySources.add(pageSignals);
      ProviderSet visibilitySet = new ProviderSet(visibilitySources, visibilityCollections);
      SetConsumerFactory visibilityConsumer = new SetConsumerFactory(visibilitySet, 21);
      // Pairs the main source with the visibility set's consumer; the cached result is reused by
      // mediaProvider, nativeAssembly, the third-party and RTB renderer factories, the pipeline
      // and impressionProvider.
      this.viewabilityProvider = ScopedProviders.cached(new PairFactory(module.mainSource, visibilityConsumer, 26));
      // The setAppMeasurementNPA binding sits in its own one-entry map, apart from settingMap;
      // settingsBinding later pairs this map with the eight-entry one.
      WrapperFactory npaBinding = new WrapperFactory(module.npaSetting, 0);
      LinkedHashMap npaMap = MapSizing.linkedMapFor(1);
      npaMap.put("setAppMeasurementNPA", npaBinding);
      ProviderMap npaSettings = new ProviderMap(npaMap);
      // Built straight from the raw hostBinding module and the app context. Every later factory
      // that reads this.clientProvider, from cookieSetting through the network, renderer and
      // first-party factories, depends on this assignment coming first.
      this.clientProvider = ScopedProviders.cached(new PairFactory(hostBinding, module.appContext, 3));
      SettingFactory cookieSetting = new SettingFactory(this.clientProvider, 10);
      SettingFactory browserSetting = new SettingFactory(module.browserSetting, 9);
      // Both opt-out factories read the flag settings with different trailing ints; only the URL
      // one is wrapped by ScopedProviders.cached before it goes into the map.
      DependencyProvider urlOptOut = ScopedProviders.cached(new OptOutFactory(module.flagSettings, 0));
      OptOutFactory verticalOptOut = new OptOutFactory(module.flagSettings, 1);
      ContextFactory consentConfig = new ContextFactory(module.appContext, 4);
      SettingFactory inspectorGesture = new SettingFactory(module.debugSettings, 7);
      SettingFactory testMode = new SettingFactory(module.debugSettings, 11);
      SettingFactory policyViolations = new SettingFactory(module.debugSettings, 8);
      // The builder is sized for the eight put calls below, and each call pairs one key string
      // with one setting factory.
      ProviderMapBuilder settingsBuilder = new ProviderMapBuilder(8);
      settingsBuilder.put("setCookie", cookieSetting);
      settingsBuilder.put("setRenderInBrowser", browserSetting);
      settingsBuilder.put("contentUrlOptedOutSetting", urlOptOut);
      settingsBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
      settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
      settingsBuilder.put("setInspectorGesture", inspectorGesture);
      settingsBuilder.put("setTestMode", testMode);
      settingsBuilder.put("setPolicyViolations", policyViolations);
      ProviderMap settingMap = settingsBuilder.build();
      this.settingsBinding = new PairFactory(npaSettings, settingMap, 1);
      // Groups the measurement, client, time and storage sources into a single factory, which
      // measurementProvider receives as one argument next to the callbacks module, worker source,
      // urlProvider and UI source.
      QuadFactory measurementSources = new QuadFactory(module.measurementSource, module.clientSource, module.timeSource, module.storageSource, 1);
      // Derived from configProvider, so it has to follow that assignment; measurementProvider, the
      // pipeline and impressionProvider all read it.
      this.urlProvider = ScopedProviders.cached(new DerivedFactory(this.configProvider, 24));
      this.measurementProvider = ScopedProviders.cached(
         new MultiSourceFactory(callbacks, module.workerSource, measurementSources, this.urlProvider, module.uiSource, 2)
      );
      // Feeds both contextProvider, the first source of the callback set, and frameProvider.
      this.parserProvider = ScopedProviders.cached(new PairFactory(module.appContext, module.requestSettings, 25));
      this.contextProvider = new SingleSourceFactory(this.parserProvider, 7);
      // InstanceProvider.of wraps the given holder; logProvider and featureProvider reach the
      // holder only through this provider.
      this.lazyContext = InstanceProvider.of(contextHolder);
      // Links bidderProvider with the context holder. threadProvider, logView, logSource,
      // logDispatcher, logReader and logWriter are all built on this one cached instance with
      // different trailing ints.
      this.logProvider = ScopedProviders.cached(new LinkFactory(this.bidderProvider, this.lazyContext, 1));
      this.threadProvider = ScopedProviders.cached(new DerivedFactory(this.logProvider, 0));
      this.storageProvider = ScopedProviders.cached(new CombiningFactory(this.requestFactory, module.requestSource, 22));
      this.scheduleProvider = ScopedProviders.cached(
         new TripleFactory(this.timerProvider, module.storageSource, module.requestSettings, 11)
      );
      // renderProvider, storageSchedule and scheduledStorage are three separate CombiningFactory
      // instances over the same storageProvider and scheduleProvider, differing only in the
      // trailing int (24, 23 and 25).
      this.renderProvider = ScopedProviders.cached(new CombiningFactory(this.storageProvider, this.scheduleProvider, 24));
      // cookieProvider and pixelHandler become the two collection entries of the callback set.
      this.cookieProvider = new DerivedFactory(this.cacheProvider, 8);
      this.pixelHandler = new CallbackFactory(callbacks, 2);
      this.sessionProvider = ScopedProviders.cached(
         new SessionBindingFactory(module.debugSettings, this.eventHub, this.configProvider, 0)
      );
      // eventProvider, sessionSource and sessionObserver are all derived from the one cached
      // sessionProvider.
      this.eventProvider = new DerivedFactory(this.sessionProvider, 18);
      this.sessionFactory = new DerivedFactory(this.clientProvider, 19);
      // networkProvider takes clientProvider and sessionFactory in that order, while
      // permissionProvider below takes sessionFactory and networkProvider.
      this.networkProvider = ScopedProviders.cached(new NetworkFactory(this.clientProvider, this.sessionFactory));
      this.mediaProvider = ScopedProviders.cached(
         new CombiningFactory(this.viewabilityProvider, this.clientProvider, 29)
      );
      // This starts the run of factories that are later added to providerCollection. Fields built
      // in the same run, such as nativeRegistrar, adapterProvider, dispatchProvider and
      // keyProvider, are not added directly.
      this.jsBridgeProvider = new TripleFactory(this.eventHub, this.networkProvider, module.flagSettings, 15);
      WrapperFactory hostProvider = new WrapperFactory(host, 1);
      this.nativeRegistrar = new RegistryFactory(registry, 2);
      WrapperFactory registrarBinding = new WrapperFactory(this.nativeRegistrar, 7);
      // The resulting set has sharedFactory as its only source and the wrapped registrar as its
      // only collection entry. viewProvider, rendererDepsBinding and focusProvider each receive
      // this same set instance.
      List rendererSources = new ArrayList<>(1);
      List rendererCollections = new ArrayList<>(1);
      rendererCollections.add(registrarBinding);
      rendererSources.add(sharedFactory);
      ProviderSet rendererDeps = new ProviderSet(rendererSources, rendererCollections);
      this.viewProvider = new TripleFactory(hostProvider, this.clientProvider, rendererDeps, 14);
      DependencyProvider adapterSource = ScopedProviders.cached(
         new TripleFactory(module.workerSource, module.requestSettings, this.eventHub, 2)
      );
      // The cached adapterProvider feeds dispatchProvider, frameProvider and six SettingFactory
      // views with trailing ints 23 through 28: adapterOption, adapterSetting, adapterFlag,
      // adapterState, adapterInput and distributionAdapter.
      this.adapterProvider = ScopedProviders.cached(new CombiningFactory(module.workerSource, adapterSource, 6));
      this.dispatchProvider = new DispatchFactory(this.adapterProvider, 9);
      this.frameProvider = new FrameFactory(
         this.dispatchProvider, module.dispatchSource, this.adapterProvider, this.parserProvider, this.eventHub, this.requestFactory, 7
      );
      this.layoutProvider = new RendererFactory(module.layoutBinding, this.eventHub, module.appContext, module.featureSource, 16);
      this.sizeProvider = new SizeFactory(module.workerSource, this.eventHub);
      this.rendererDepsBinding = new BindingFactory(module.appContext, rendererDeps, 5);
      this.gestureProvider = new GestureFactory(module.keySource, module.queueSource, module.gestureSource, 1);
      this.displayProvider = new SingleSourceFactory(this.clientProvider, 2);
      this.focusProvider = new DerivedFactory(rendererDeps, 29);
      HostBindingFactory orientationBinding = new HostBindingFactory(hostBinding, 0);
      this.orientationProvider = new WrapperFactory(orientationBinding, 18);
      this.deviceProvider = new ContextFactory(module.appContext, 15);
      this.permissionProvider = new NetworkFactory(this.sessionFactory, this.networkProvider);
      this.featureProvider = new ContextBoundFactory(this.lazyContext, 3);
      this.flagProvider = new TripleFactory(this.eventHub, module.adContext, module.requestSettings, 13);
      this.contextSettingProvider = new ContextFactory(module.appContext, 13);
      // The window binding is cached before being derived, so windowInfoProvider is built on one
      // shared instance.
      DependencyProvider windowSource = ScopedProviders.cached(new BindingFactory(module.windowSource, module.appContext, 3));
      this.windowInfoProvider = new DerivedFactory(windowSource, 28);
      this.dualContextProvider = new DualContextFactory(module.appContext, module.adContext, 1);
      this.packageInfoProvider = new ContextFactory(module.appContext, 18);
      this.constantProvider = new ConstantFactory(23);
      this.resourceProvider = new BindingFactory(module.resourceSource, module.appContext, 6);
      this.fixedValueProvider = new ConstantFactory(22);
      this.browserProvider = new SingleSourceFactory(module.browserSetting, 4);
      this.featureSourceProvider = new SingleSourceFactory(module.featureSource, 0);
      this.keyProvider = ScopedProviders.cached(new DerivedFactory(module.keySource, 26));
      this.mediaLoader = new LoaderFactory(
         module.mainSource, sharedFactory, module.mediaSource, this.clientProvider, this.eventHub, this.keyProvider, module.keySource
      );
      this.contextInfoProvider = new ContextFactory(module.appContext, 16);
      // Unlike lazyContext, this provider stays local and reaches providerCollection only through
      // activityFeatureProvider.
      InstanceProvider fallbackInstance = InstanceProvider.of(fallbackContext);
      ContextBoundFactory activityFeatureProvider = new ContextBoundFactory(fallbackInstance, 2);
      VisibilityFactory visibilityProvider = new VisibilityFactory(this.rendererProvider, this.configProvider, 1);
      SessionBindingFactory rewardedProvider = new SessionBindingFactory(module.sessionSource, this.eventHub, sharedFactory, 1);
      SingleSourceFactory analyticsProvider = new SingleSourceFactory(module.debugSettings, 3);
      MultiSourceFactory appInfoProvider = new MultiSourceFactory(
         module.mainSource, sharedFactory, this.clientProvider, this.eventHub, module.appInstance, 12
      );
      ReporterFactory reporterProvider = new ReporterFactory(this.eventHub, 3);
      WindowFactory windowHostProvider = new WindowFactory(module.appContext, module.featureSource, module.mainSource, 1);
      SizeFactory memoryProvider = new SizeFactory(this.eventHub, module.memorySource);
      ContextFactory deviceEventProvider = new ContextFactory(module.appContext, 12);
      // The first argument, 36, equals the number of add calls that follow: 25 factories held in
      // fields, the module's layoutBinding and extraBinding, and the 9 locals built just above.
      ProviderCollection providerCollection = new ProviderCollection(36, 0);
      providerCollection.add(this.jsBridgeProvider);
      providerCollection.add(this.viewProvider);
      providerCollection.add(this.frameProvider);
      providerCollection.add(this.layoutProvider);
      providerCollection.add(this.sizeProvider);
      providerCollection.add(this.rendererDepsBinding);
      providerCollection.add(this.gestureProvider);
      providerCollection.add(this.displayProvider);
      providerCollection.add(this.focusProvider);
      providerCollection.add(this.orientationProvider);
      providerCollection.add(this.deviceProvider);
      providerCollection.add(this.permissionProvider);
      providerCollection.add(this.featureProvider);
      providerCollection.add(this.flagProvider);
      providerCollection.add(this.contextSettingProvider);
      providerCollection.add(this.windowInfoProvider);
      providerCollection.add(this.dualContextProvider);
      providerCollection.add(this.module.layoutBinding);
      providerCollection.add(this.packageInfoProvider);
      providerCollection.add(this.module.extraBinding);
      providerCollection.add(this.constantProvider);
      providerCollection.add(this.resourceProvider);
      providerCollection.add(this.fixedValueProvider);
      providerCollection.add(this.browserProvider);
      providerCollection.add(this.featureSourceProvider);
      providerCollection.add(this.mediaLoader);
      providerCollection.add(this.contextInfoProvider);
      providerCollection.add(activityFeatureProvider);
      providerCollection.add(visibilityProvider);
      providerCollection.add(rewardedProvider);
      providerCollection.add(analyticsProvider);
      providerCollection.add(appInfoProvider);
      providerCollection.add(reporterProvider);
      providerCollection.add(windowHostProvider);
      providerCollection.add(memoryProvider);
      providerCollection.add(deviceEventProvider);
      ProviderSet providers = providerCollection.build();
      // Receives the built provider set together with the app context, signalsProvider and the
      // time source, and becomes the last input of nativeAssembly.
      RendererFactory nativeRenderers = new RendererFactory(module.appContext, providers, this.signalsProvider, module.timeSource, 17);
      // Left uncached and consumed twice: by nativeInputs here and directly by impressionProvider.
      this.nativeAssembly = new AssemblyFactory(
         this.viewabilityProvider,
         module.adContext,
         this.sessionFactory,
         this.clock,
         this.networkProvider,
         this.mediaProvider,
         module.flagSettings,
         this.rendererProvider,
         nativeRenderers
      );
      MultiSourceFactory nativeInputs = new MultiSourceFactory(
         module.appContext, this.nativeAssembly, this.pageProvider, this.viewTracker, module.flagSettings, 9
      );
      this.nativeResultProvider = ScopedProviders.cached(new PairFactory(nativeInputs, module.flagSettings, 19));
      // nativeResultView, with 22, and the later nativeResultReader, with 23, are two cached views
      // of the same nativeResultProvider.
      DependencyProvider nativeResultView = ScopedProviders.cached(new DerivedFactory(this.nativeResultProvider, 22));
      // Sources become [contextProvider, threadProvider, renderProvider, eventProvider,
      // nativeResultView] and collections [cookieProvider, pixelHandler]. The capacities 5 and 2
      // match those counts.
      List callbackSources = new ArrayList<>(5);
      List callbackCollections = new ArrayList<>(2);
      callbackSources.add(this.contextProvider);
      callbackSources.add(this.threadProvider);
      callbackSources.add(this.renderProvider);
      callbackCollections.add(this.cookieProvider);
      callbackCollections.add(this.pixelHandler);
      callbackSources.add(this.eventProvider);
      callbackSources.add(nativeResultView);
      ProviderSet callbackSourceSet = new ProviderSet(callbackSources, callbackCollections);
      // The callbacks module is paired with the set; the cached result is passed on only to the
      // pipeline.
      this.callbackSetProvider = ScopedProviders.cached(new PairFactory(callbacks, callbackSourceSet, 5));
      // hostBinding yields four HostBindingFactory instances in all, built with 2, 0, 1 and 3:
      // eventHub, orientationBinding, this one and recursiveHostBinding.
      HostBindingFactory measurementHost = new HostBindingFactory(hostBinding, 1);
      DependencyProvider measurementDefaults = ScopedProviders.cached(AuctionBindings.measurementDefaults);
      // The pipeline is the only reader of this cached assembly.
      this.measurementAssembly = ScopedProviders.cached(
         new AssemblyFactory(
            this.measurementProvider,
            module.adContext,
            this.dispatchProvider,
            module.dispatchSource,
            this.clientProvider,
            measurementHost,
            measurementDefaults,
            module.workerSource,
            module.windowSource
         )
      );
      // registryBinding, recursiveHostBinding and recursiveCallback are each used twice, by
      // recursiveRenderer and by recursiveFactory, and both receive the same instances.
      this.registryBinding = new RegistryFactory(registry, 1);
      this.recursiveHostBinding = new HostBindingFactory(hostBinding, 3);
      this.recursiveCallback = new CallbackFactory(callbacks, 14);
      RendererFactory recursiveRenderer = new RendererFactory(
         module.appInstance, this.registryBinding, this.recursiveHostBinding, this.recursiveCallback, 10
      );
      LinkedHashMap recursiveMap = MapSizing.linkedMapFor(1);
      recursiveMap.put("RecursiveRendererNative", recursiveRenderer);
      this.recursiveRenderers = new ProviderMap(recursiveMap);
      // Passed to thirdPartyAdapter, rtbAdapter and firstPartyRenderer. Fields assigned after this
      // line, such as pipeline and impressionProvider, are still null at the moment the wrapper is
      // created.
      this.selfInstance = InstanceProvider.wrap(this.owner);
      ThirdPartyAdapterFactory thirdPartyAdapter = new ThirdPartyAdapterFactory(this.clientProvider, this.selfInstance, module.globalSource, 1);
      RendererFactory thirdPartyRenderer = new RendererFactory(
         this.viewabilityProvider, module.adapterSource, module.thirdPartySource, thirdPartyAdapter, 12
      );
      // The third-party and RTB renderers share viewabilityProvider, the module's adapter source
      // and the trailing 12. They differ only in their third input, the third-party source versus
      // these derived keys, and in their adapter.
      DerivedFactory rtbKeys = new DerivedFactory(this.keyProvider, 25);
      RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(this.clientProvider, this.selfInstance, module.adContext);
      RendererFactory rtbRenderer = new RendererFactory(this.viewabilityProvider, module.adapterSource, rtbKeys, rtbAdapter, 12);
      // Insertion order puts ThirdPartyRenderer before RtbRendererNative.
      LinkedHashMap adapterMap = MapSizing.linkedMapFor(2);
      adapterMap.put("ThirdPartyRenderer", thirdPartyRenderer);
      adapterMap.put("RtbRendererNative", rtbRenderer);
      this.thirdPartyRenderers = new ProviderMap(adapterMap);
      // These two use SingleProviders.single instead of ScopedProviders.cached; workerContext is
      // built on contextSingle, and its only reader is firstPartyFactory.
      DependencyProvider contextSingle = SingleProviders.single(new ContextFactory(module.appContext, 2));
      DependencyProvider workerContext = SingleProviders.single(new CombiningFactory(contextSingle, module.workerSource, 21));
      this.flowProvider = ScopedProviders.cached(
         new WindowFactory(module.appContext, module.mainSource, this.signalsProvider, 0)
      );
      // module.webFactory is used twice: wrapped here for assetProvider and passed raw to
      // recursiveFactory.
      WrapperFactory webBinding = new WrapperFactory(module.webFactory, 6);
      // assetProvider is read by both firstPartyAssets and firstPartyFactory, so both receive the
      // same cached instance.
      this.assetProvider = ScopedProviders.cached(
         new FrameFactory(
            this.clientProvider,
            module.windowSource,
            this.flowProvider,
            module.adContext,
            this.bidderProvider,
            webBinding
         )
      );
      // One cached screenshot provider is shared by firstPartyAssets, firstPartyFactory and
      // firstPartyRenderer.
      DependencyProvider screenshotProvider = ScopedProviders.cached(RendererBindings.screenshot);
      DependencyProvider firstPartyAssets = ScopedProviders.cached(
         new AssemblyFactory(
            this.eventHub,
            module.globalSource,
            this.assetProvider,
            this.clientProvider,
            module.timeSource,
            module.storageSource,
            module.uiSource,
            module.layoutSource,
            screenshotProvider
         )
      );
      // Shares the time, storage, UI and layout sources and screenshotProvider with
      // firstPartyAssets and also takes firstPartyAssets itself. It then appears twice in
      // firstPartyBinding, once directly and once through firstPartyWrapper.
      FirstPartyRendererFactory firstPartyFactory = new FirstPartyRendererFactory(
         this.clientProvider,
         workerContext,
         module.windowSource,
         module.adContext,
         this.bidderProvider,
         this.eventHub,
         firstPartyAssets,
         this.assetProvider,
         module.mainSource,
         module.timeSource,
         module.storageSource,
         module.uiSource,
         module.layoutSource,
         screenshotProvider
      );
      WrapperFactory firstPartyWrapper = new WrapperFactory(firstPartyFactory, 12);
      PairFactory firstPartyBinding = new PairFactory(firstPartyFactory, firstPartyWrapper, 9);
      RendererFactory firstPartyRenderer = new RendererFactory(this.selfInstance, firstPartyBinding, module.assetSource, screenshotProvider, 9);
      LinkedHashMap firstPartyMap = MapSizing.linkedMapFor(1);
      firstPartyMap.put("FirstPartyRenderer", firstPartyRenderer);
      ProviderMap firstPartyRenderers = new ProviderMap(firstPartyMap);
      // The casts set the static argument types used to pick the MultiSourceFactory constructor.
      // Each argument must also be a DependencyProvider at runtime, or a ClassCastException is
      // thrown here.
      DependencyProvider recursiveFactory = ScopedProviders.cached(
         new MultiSourceFactory(
            (DependencyProvider) module.appInstance,
            (DependencyProvider) this.recursiveHostBinding,
            (DependencyProvider) this.recursiveCallback,
            (DependencyProvider) this.registryBinding,
            (DependencyProvider) module.webFactory,
            6
         )
      );
      // Gathers the three renderer maps, four keys in all (RecursiveRendererNative,
      // ThirdPartyRenderer, RtbRendererNative, FirstPartyRenderer), with recursiveFactory and
      // nativeRegistrar; the pipeline is its only reader.
      DependencyProvider rendererRegistry = ScopedProviders.cached(
         new MultiSourceFactory(this.recursiveRenderers, this.thirdPartyRenderers, firstPartyRenderers, recursiveFactory, this.nativeRegistrar)
      );
      // Not cached; the stored factory becomes the fifth input of impressionProvider.
      this.pipeline = new PipelineFactory(
         module.appContext,
         this.viewabilityProvider,
         this.measurementProvider,
         this.callbackSetProvider,
         this.measurementAssembly,
         module.uiSource,
         rendererRegistry,
         module.mainSource,
         this.urlProvider,
         this.signalsProvider
      );
      SettingFactory distributionAdapter = new SettingFactory(this.adapterProvider, 28);
      DependencyProvider logView = ScopedProviders.cached(new DerivedFactory(this.logProvider, 2));
      // The distribution set has two sources, distributionAdapter and then logView, and an
      // immutable empty collection list.
      List distributionSources = new ArrayList<>(2);
      List noDistributionCollections = Collections.emptyList();
      distributionSources.add(distributionAdapter);
      distributionSources.add(logView);
      ProviderSet distributionSet = new ProviderSet(distributionSources, noDistributionCollections);
      this.distributionProvider = ScopedProviders.cached(new SetConsumerFactory(distributionSet, 14));
      // InstanceProvider.ABSENT is stored and passed as the seventh input of impressionProvider.
      this.emptyInstance = InstanceProvider.ABSENT;
      ContextFactory userContext = new ContextFactory(module.appContext, 9);
      // userFrame is used twice: with userContext it forms userBinding, and with clientView it
      // forms clientUsers, which feeds impressionFrame.
      FrameFactory userFrame = new FrameFactory(
         module.appContext, module.globalSource, module.reportBinding, module.storeBinding, module.trackingSource, module.signalSource, 5
      );
      this.userBinding = new PairFactory(userContext, userFrame, 16);
      DerivedFactory clientView = new DerivedFactory(this.clientProvider, 20);
      PairFactory clientUsers = new PairFactory(clientView, userFrame, 14);
      FrameFactory impressionFrame = new FrameFactory(
         module.appContext, this.eventHub, clientUsers, module.mainSource, this.pageProvider, this.signalsProvider
      );
      // ProviderList.builder returns a ProviderMapBuilder, and add followed by buildList produces
      // a one-element list holding impressionFrame.
      ProviderMapBuilder impressionBuilder = ProviderList.builder();
      impressionBuilder.add(impressionFrame);
      ProviderList impressionFrames = impressionBuilder.buildList();
      SettingFactory adapterInput = new SettingFactory(this.adapterProvider, 27);
      DependencyProvider logSource = ScopedProviders.cached(new DerivedFactory(this.logProvider, 4));
      DependencyProvider contextFrame = ScopedProviders.cached(
         new FrameFactory(module.appContext, this.eventHub, module.adContext, module.flagSettings, module.queueSource, module.signalSource)
      );
      DependencyProvider contextDispatch = ScopedProviders.cached(new DispatchFactory(contextFrame, 8));
      DependencyProvider storageSchedule = ScopedProviders.cached(new CombiningFactory(this.storageProvider, this.scheduleProvider, 23));
      DerivedFactory cacheSource = new DerivedFactory(this.cacheProvider, 11);
      CallbackFactory impressionCallback = new CallbackFactory(callbacks, 11);
      DerivedFactory sessionSource = new DerivedFactory(this.sessionProvider, 17);
      BindingFactory resourceBinding = new BindingFactory(module.appContext, module.resourceSource, 4);
      DependencyProvider resourceWrapper = ScopedProviders.cached(new WrapperFactory(resourceBinding, 16));
      // Sources become [adapterInput, logSource, contextDispatch, storageSchedule, sessionSource,
      // resourceWrapper] and collections [cacheSource, impressionCallback]. The capacities 6 and 2
      // match those counts.
      List impressionSources = new ArrayList<>(6);
      List impressionCollections = new ArrayList<>(2);
      impressionSources.add(adapterInput);
      impressionSources.add(logSource);
      impressionSources.add(contextDispatch);
      impressionSources.add(storageSchedule);
      impressionCollections.add(cacheSource);
      impressionCollections.add(impressionCallback);
      impressionSources.add(sessionSource);
      impressionSources.add(resourceWrapper);
      ProviderSet impressionSet = new ProviderSet(impressionSources, impressionCollections);
      SetConsumerFactory impressionConsumer = new SetConsumerFactory(impressionSet, 10);
      // Pairs the one-element frame list with the impression set's consumer and becomes the tenth
      // input of impressionProvider.
      PairFactory impressionInputs = new PairFactory(impressionFrames, impressionConsumer, 15);
      // Takes eleven inputs, all assigned above. adLoader, pipeline, settingsBinding, userBinding
      // and nativeAssembly reach it uncached, while the others are cached providers or the ABSENT
      // instance.
      this.impressionProvider = ScopedProviders.cached(
         new ImpressionFactory(
            this.adLoader,
            this.eventHub,
            this.viewabilityProvider,
            this.settingsBinding,
            this.pipeline,
            this.distributionProvider,
            this.emptyInstance,
            this.userBinding,
            this.nativeAssembly,
            impressionInputs,
            this.urlProvider
         )
      );
      // None of the fields assigned from here to the end is read by any other line of the
      // constructor. They are independent views of cacheProvider, adapterProvider, logProvider,
      // sessionProvider and the callbacks module, plus IndexedFactory instances built from an int
      // alone.
      this.cacheListener = new DerivedFactory(this.cacheProvider, 9);
      this.standaloneFactory = new IndexedFactory(18);
      this.adapterSetting = new SettingFactory(this.adapterProvider, 24);
      this.cacheObserver = new DerivedFactory(this.cacheProvider, 7);
      this.callbackHandler = new CallbackFactory(callbacks, 5);
      this.adapterOption = new SettingFactory(this.adapterProvider, 23);
      this.logDispatcher = ScopedProviders.cached(new DispatchFactory(this.logProvider, 29));
      this.cacheMonitor = new DerivedFactory(this.cacheProvider, 13);
      this.callbackRelay = new CallbackFactory(callbacks, 1);
      this.adapterFlag = new SettingFactory(this.adapterProvider, 25);
      this.logReader = ScopedProviders.cached(new DerivedFactory(this.logProvider, 1));
      this.cacheWatcher = new DerivedFactory(this.cacheProvider, 14);
      this.callbackBridge = new CallbackFactory(callbacks, 4);
      this.callbackSink = new CallbackFactory(callbacks, 10);
      this.detachedFactory = new IndexedFactory(22);
      this.callbackHook = new CallbackFactory(callbacks, 13);
      this.adapterState = ScopedProviders.cached(new SettingFactory(this.adapterProvider, 26));
      this.logWriter = ScopedProviders.cached(new DerivedFactory(this.logProvider, 3));
      this.scheduledStorage = ScopedProviders.cached(new CombiningFactory(this.storageProvider, this.scheduleProvider, 25));
      this.cacheTracker = new DerivedFactory(this.cacheProvider, 10);
      this.callbackForwarder = new CallbackFactory(callbacks, 6);
      this.plainFactory = new IndexedFactory(19);
      // Sits beside nativeResultView on the same nativeResultProvider, built with 23 instead of
      // 22.
      this.nativeResultReader = ScopedProviders.cached(new DerivedFactory(this.nativeResultProvider, 23));
      DerivedFactory cacheEntry = new DerivedFactory(this.cacheProvider, 12);
      CallbackFactory cacheCallback = new CallbackFactory(callbacks, 12);
      // This set has an immutable empty source list and two collection entries, [cacheEntry,
      // cacheCallback].
      List noCacheSources = Collections.emptyList();
      List cacheCollections = new ArrayList<>(2);
      cacheCollections.add(cacheEntry);
      cacheCollections.add(cacheCallback);
      ProviderSet cacheSet = new ProviderSet(noCacheSources, cacheCollections);
      this.cacheCallbackSet = ScopedProviders.cached(new SetConsumerFactory(cacheSet, 13));
      this.callbackAdapter = new CallbackFactory(callbacks, 0);
      this.simpleFactory = new IndexedFactory(23);
      this.callbackRouter = new CallbackFactory(callbacks, 3);
      this.callbackNotifier = new CallbackFactory(callbacks, 15);
      this.callbackDispatcher = new CallbackFactory(callbacks, 7);
      this.sessionObserver = new DerivedFactory(this.sessionProvider, 16);
      this.basicFactory = new IndexedFactory(21);
      CallbackFactory setCallback = new CallbackFactory(callbacks, 8);
      // Like the cache set, the final set has no sources and a single collection entry,
      // setCallback, and its consumer is cached as callbackSet.
      List noCallbackSources = Collections.emptyList();
      List callbackSetCollections = new ArrayList<>(1);
      callbackSetCollections.add(setCallback);
      ProviderSet finalCallbackSet = new ProviderSet(noCallbackSources, callbackSetCollections);
      this.callbackSet = ScopedProviders.cached(new SetConsumerFactory(finalCallbackSet, 7));
   }
}
