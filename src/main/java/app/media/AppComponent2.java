/*
 * Builds, in one constructor, the object graph behind banner loading: shared clocks, executors and
 * settings providers, a registry of 36 handlers, listener sets, a keyed map of seven renderers,
 * the banner aggregate and the per-event listener factories. Each field or local is created only
 * after every provider it reads, because Java rejects reading a blank final field before it is
 * assigned, so reordering steps can break compilation or wiring. Many nodes are wrapped with
 * ProviderCache.cached and handed to several consumers as one shared object, while others stay
 * bare. The class has no methods; callers read its public final fields after construction.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class AppComponent2 {
  /**
   * Set by its field initializer, which runs before the constructor body, so the body can wrap the
   * component in selfInstance and hand it to the rtb, first-party, third-party and custom renderer
   * factories.
   */
  public final AppComponent2 self = this;
  /**
   * Only module is read back through its field; the constructor keeps activityCtxModule,
   * apiCaptionPrivate and corePkg in host, settings and config, but reads those parameters
   * directly everywhere else.
   */
  public final CoreComponent module;
  public final HostModule host;
  public final SettingsModule settings;
  public final Registry config;
  public final ObjectProvider configCache;
  public final ProviderAdapter configAdapter;
  public final ConfigAdapter contextAdapter;
  public final ObjectProvider clock;
  public final ObjectProvider eventSink;
  /**
   * Wraps the enableConsentManager argument; requestSource and launchHandler are its only readers
   * here.
   */
  public final InstanceHolder launchParams;
  public final ObjectProvider requestSource;
  public final ObjectProvider requestCache;
  /**
   * Built once from apiCaptionPrivate with 2 and passed to twenty factories, among them the task
   * runner, tracker, handlers, renderers and banner aggregate, so they all share this one
   * ClockFactory object.
   */
  public final ClockFactory settingsClock;
  public final ObjectProvider executor;
  public final ObjectProvider taskRunner;
  public final ObjectProvider taskQueue;
  public final ObjectProvider timerSource;
  public final ObjectProvider scheduledQueue;
  public final ObjectProvider visibilitySource;
  public final LinkedFactory visibilityListener;
  public final HostFactory hostListener;
  public final ObjectProvider tracker;
  public final LinkedFactory trackerListener;
  public final ObjectProvider signalCollector;
  public final PairFactory signalLoader;
  public final ObjectProvider adListenerSet;
  public final ObjectProvider adSettings;
  public final LinkedFactory adSettingsListener;
  public final ObjectProvider adSettingsBridge;
  public final ObjectProvider adEventRouter;
  public final SingleFactory callFactory;
  public final QuadFactory callHandler;
  public final TripleFactory callSettingsHandler;
  /**
   * Read by contextStateAdapter, stateHandler and six BoundFactory listeners that differ only in
   * their integer, 23 through 28.
   */
  public final ObjectProvider contextState;
  public final DerivedFactory contextStateAdapter;
  public final SextetFactory stateHandler;
  public final QuadFactory loggingHandler;
  public final PairProvider queueHandler;
  public final DualFactory setHandler;
  public final ThreeWayFactory moduleHandler;
  public final ProviderAdapter settingsHandler;
  public final LinkedFactory constantHandler;
  public final SingleFactory clockHandler;
  public final ConfigAdapter configHandler;
  public final BridgeFactory bridgeHandler;
  public final InstanceAdapter launchHandler;
  public final TripleFactory clockConfigHandler;
  public final ConfigAdapter contextHandler;
  public final LinkedFactory trackingHandler;
  public final DualConfigFactory dualConfigHandler;
  public final ConfigAdapter environmentHandler;
  public final SimpleFactory defaultHandler;
  public final DualFactory timerHandler;
  public final SimpleFactory fallbackHandler;
  public final ProviderAdapter networkHandler;
  public final ProviderAdapter storageHandler;
  public final ObjectProvider statusCache;
  public final ComposedFactory composedHandler;
  public final ConfigAdapter deviceHandler;
  public final ObjectProvider taskAdapter;
  public final AssembledFactory adAssembler;
  public final ObjectProvider adViewState;
  public final ObjectProvider hostListeners;
  public final ComposedFactory requestComposer;
  public final PairFactory adSettingOverrides;
  public final ObjectProvider executorCache;
  public final ObjectProvider hostEnvironment;
  public final ObjectProvider adBuilder;
  public final InstanceHolder selfInstance;
  public final QuadFactory rtbRenderer;
  public final ObjectProvider renderContext;
  public final RegistryAdapter registryEntries;
  public final QuadFactory firstPartyDelayRenderer;
  public final TripleFactory firstPartyRenderer;
  public final ObjectProvider rendererSelector;
  public final LoaderFactory adLoader;
  public final ObjectProvider loadListeners;
  public final InstanceHolder emptyInstance;
  public final PairFactory requestBuilder;
  public final ObjectProvider bannerAggregate;
  public final LinkedFactory clickVisibilityListener;
  public final ConstantFactory clickDefaults;
  public final BoundFactory clickContextListener;
  public final LinkedFactory impressionVisibilityListener;
  public final HostFactory impressionHostListener;
  public final BoundFactory impressionContextListener;
  public final ObjectProvider impressionRequestListener;
  public final LinkedFactory loadVisibilityListener;
  public final HostFactory loadHostListener;
  public final BoundFactory loadContextListener;
  public final ObjectProvider loadRequestListener;
  public final LinkedFactory openVisibilityListener;
  public final HostFactory openHostListener;
  public final HostFactory closeHostListener;
  public final ConstantFactory closeDefaults;
  public final HostFactory leaveHostListener;
  public final ObjectProvider failContextListener;
  public final ObjectProvider failRequestListener;
  public final ObjectProvider failQueueListener;
  public final ObjectProvider failViewListener;
  public final HostFactory failHostListener;
  public final ObjectProvider clickListeners;
  public final HostFactory rewardHostListener;
  public final ConstantFactory rewardDefaults;
  public final HostFactory videoHostListener;
  public final RegistryEntryFactory videoConfigListener;
  public final LinkedFactory videoVisibilityListener;
  public final HostFactory pauseHostListener;
  public final ConstantFactory pauseDefaults;
  public final HostFactory resumeHostListener;
  public final HostFactory mutedHostListener;
  public final LinkedFactory trackerVisibilityListener;
  public final RegistryEntryFactory configEntryListener;
  public final ObjectProvider adMetadataListeners;
  public final ConstantFactory metadataDefaults;
  public final ConstantFactory appEventDefaults;

  /**
   * Besides the stored fields, each argument has fixed readers: browser feeds only callFactory,
   * apiDisplay feeds the two CallAdapter objects, enableConsentManager and sdkConfig become
   * instance holders, corePkg feeds three RegistryEntryFactory objects, apiCorePkg feeds three
   * RegistryAdapter objects, apiCaptionPrivate feeds four ClockFactory objects and adSettings, and
   * activityCtxModule feeds sixteen HostFactory objects plus hostListeners and hostEnvironment.
   */
  public AppComponent2(
      CoreComponent appComponentModule,
      BoundCall browser,
      Registry corePkg,
      HostModule activityCtxModule,
      SettingsModule apiCaptionPrivate,
      BoundCall apiDisplay,
      Registry apiCorePkg,
      LaunchParams enableConsentManager,
      BuildParams sdkConfig) {
    this.module = appComponentModule;
    this.host = activityCtxModule;
    this.settings = apiCaptionPrivate;
    this.config = corePkg;
    // Cached pair of contextConfig and versionInfo; configAdapter and stateHandler both read this
    // same cached provider.
    this.configCache = ProviderCache.cached(new PairFactory(this.module.contextConfig, this.module.versionInfo, 25));
    this.configAdapter = new ProviderAdapter(this.configCache, 7);
    // First of nine ConfigAdapter views over module.contextConfig; each uses its own integer: 4,
    // 7, 9, 10, 12, 13, 15, 16 and 18.
    this.contextAdapter = new ConfigAdapter(this.module.contextConfig, 7);
    this.clock = ProviderCache.cached(BaseProviders.CLOCK);
    // eventSink combines contextConfig, contextAdapter, deviceConfig, APP_INFO and the cached
    // clock; requestSource, serviceEvents and renderSession all read it.
    this.eventSink = ProviderCache.cached(new QuintetFactory(this.module.contextConfig, this.contextAdapter, this.module.deviceConfig, SignalProviders.APP_INFO, this.clock));
    this.launchParams = InstanceHolder.of(enableConsentManager);
    // requestSource links eventSink with the launch parameters and is reused by six listener
    // providers: LinkedFactory objects with 0, 1, 2, 3 and 4, and one DerivedFactory with 29.
    this.requestSource = ProviderCache.cached(new LinkFactory(this.eventSink, this.launchParams, 1));
    this.requestCache = ProviderCache.cached(new LinkedFactory(this.requestSource, 0));
    this.settingsClock = new ClockFactory(apiCaptionPrivate, 2);
    this.executor = ProviderCache.cached(CoreProviders.EXECUTOR);
    // One constant callback object shared by taskRunner, callbackSet, composedHandler,
    // storageHandlerFactory, contextHandlerFactory and requestComposer.
    ConstantFactory defaultCallback = CallbackProviders.DEFAULT_CALLBACK;
    this.taskRunner = ProviderCache.cached(new QuintetFactory(this.module.scheduler, this.module.versionInfo, this.settingsClock, this.executor, defaultCallback));
    // taskQueue depends on taskRunner, so taskRunner must exist first; signalTask, stateHandler
    // and requestComposer also read taskRunner.
    this.taskQueue = ProviderCache.cached(new CombinedFactory(this.taskRunner, this.module.scheduler, 22));
    // Kept in a local so timerSource and timerTask receive the same cached provider rather than
    // two separate wrappers.
    ObjectProvider clockListener = ProviderCache.cached(new LinkedFactory(this.clock, 21));
    this.timerSource = ProviderCache.cached(new TripleFactory(clockListener, this.module.timeSource, this.module.versionInfo, 11));
    // The pair taskQueue and timerSource is combined three times, with 24 here and with 23 and 25
    // for timedQueueListener and failQueueListener; each combination is its own cached provider.
    this.scheduledQueue = ProviderCache.cached(new CombinedFactory(this.taskQueue, this.timerSource, 24));
    // visibilitySource is read by nine LinkedFactory listeners whose integers run 7 through 15,
    // each used once.
    this.visibilitySource = ProviderCache.cached(new LinkFactory(this.module.visibilityChecker, this.module.buildInfo, 2));
    this.visibilityListener = new LinkedFactory(this.visibilitySource, 8);
    // First of sixteen HostFactory objects over activityCtxModule; their integers run 0 through
    // 15, each used once.
    this.hostListener = new HostFactory(activityCtxModule, 2);
    // tracker is read by three LinkedFactory listeners: trackerListener with 18,
    // trackerClickListener with 17 and trackerVisibilityListener with 16.
    this.tracker = ProviderCache.cached(new TrioFactory(this.module.threadPool, this.settingsClock, this.executor, 0));
    this.trackerListener = new LinkedFactory(this.tracker, 18);
    ObjectProvider signalsProvider = ProviderCache.cached(CoreProviders.SIGNALS);
    ObjectProvider rendererProvider = ProviderCache.cached(BaseProviders.RENDERER);
    int mapSizeHint = ProviderMap.SIZE_HINT;
    // LinkedHashMap keeps insertion order, so SIGNALS precedes RENDERER; the capacity 2 matches
    // the two put calls.
    LinkedHashMap serviceMap = MapUtil.withCapacity(2);
    serviceMap.put(ServiceType.SIGNALS, signalsProvider);
    serviceMap.put(ServiceType.RENDERER, rendererProvider);
    ProviderMap services = new ProviderMap(serviceMap);
    // serviceEvents pairs eventSink with the service map; serviceListener wraps it and later joins
    // adListenerSet as a collection entry.
    PairFactory serviceEvents = new PairFactory(this.eventSink, services, 12);
    ObjectProvider serviceListener = ProviderCache.cached(new SingleFactory(serviceEvents, 15));
    int setSizeHint = ProviderSet.SIZE_HINT;
    List signalFactories = new ArrayList<>(2);
    // Collections.emptyList is immutable, so an add to signalCollections, or to the other lists
    // built the same way, would throw UnsupportedOperationException; giving such a set a
    // collection entry needs an ArrayList as the other lists use.
    List signalCollections = Collections.emptyList();
    signalFactories.add(SignalProviders.AD_SIGNAL);
    signalFactories.add(CallbackProviders.APP_SIGNAL);
    // signalSet holds the two signal factories and no collections; signalTask takes it alongside
    // taskRunner and backgroundExecutor.
    ProviderSet signalSet = new ProviderSet(signalFactories, signalCollections);
    ObjectProvider signalTask = ProviderCache.cached(new TripleFactory(this.taskRunner, signalSet, this.module.backgroundExecutor, 9));
    List timerFactories = new ArrayList<>(1);
    List timerCollections = Collections.emptyList();
    timerFactories.add(SignalProviders.TIMER_SIGNAL);
    ProviderSet timerSet = new ProviderSet(timerFactories, timerCollections);
    ObjectProvider timerTask = ProviderCache.cached(new PairFactory(timerSet, clockListener, 17));
    // signalListener merges signalTask and timerTask and becomes a factory entry of adListenerSet.
    ObjectProvider signalListener = ProviderCache.cached(new CombinedFactory(signalTask, timerTask, 26));
    LinkedFactory visibilityCollection = new LinkedFactory(this.visibilitySource, 15);
    this.signalCollector = ProviderCache.cached(CallbackProviders.SIGNAL_COLLECTOR);
    // signalLoader is nested three deep: paired with consentState, that pair paired with
    // signalCollector, and the result wrapped as the cached collectorListener. viewFactory also
    // reads signalLoader directly.
    this.signalLoader = new PairFactory(new ConfigAdapter(this.module.contextConfig, 10), this.module.signalStore, 18);
    PairFactory consentSignals = new PairFactory(this.signalLoader, this.module.consentState, 20);
    PairFactory collectedSignals = new PairFactory(this.signalCollector, consentSignals, 21);
    ObjectProvider collectorListener = ProviderCache.cached(new SingleFactory(collectedSignals, 17));
    List adListenerFactories = new ArrayList<>(2);
    List adListenerCollections = new ArrayList<>(2);
    // The adds interleave the two lists, but each keeps its own order: factories get
    // signalListener then collectorListener, collections get serviceListener then
    // visibilityCollection.
    adListenerCollections.add(serviceListener);
    adListenerFactories.add(signalListener);
    adListenerCollections.add(visibilityCollection);
    adListenerFactories.add(collectorListener);
    ProviderSet adListenerProviders = new ProviderSet(adListenerFactories, adListenerCollections);
    // adListenerSet pairs applicationContext with a ListenerSetFactory over those providers;
    // adEventRouter, adAssembler, rtbRenderer, thirdPartyRenderer, customRenderer, adLoader and
    // bannerAggregate all read it.
    this.adListenerSet = ProviderCache.cached(new PairFactory(this.module.applicationContext, new ListenerSetFactory(adListenerProviders, 21), 26));
    // adSettings pairs apiCaptionPrivate with contextConfig and reaches handlers, renderers, the
    // cookie override and settingsSession.
    this.adSettings = ProviderCache.cached(new PairFactory(apiCaptionPrivate, this.module.contextConfig, 3));
    this.adSettingsListener = new LinkedFactory(this.adSettings, 19);
    // adSettingsBridge takes adSettings and adSettingsListener; bridgeHandler later builds another
    // BridgeFactory from adSettingsListener and this bridge, so the bridge must exist before the
    // handler registry.
    this.adSettingsBridge = ProviderCache.cached(new BridgeFactory(this.adSettings, this.adSettingsListener));
    this.adEventRouter = ProviderCache.cached(new CombinedFactory(this.adListenerSet, this.adSettings, 29));
    // callFactory is the only reader of browser and is shared by callHandler, callSettingsHandler
    // and recursiveRenderer.
    this.callFactory = new SingleFactory(browser, 1);
    this.callHandler = new QuadFactory(this.module.mediationLoader, this.module.contextConfig, this.settingsClock, this.callFactory, 15);
    List callbackFactories = new ArrayList<>(1);
    List callbackCollections = Collections.emptyList();
    callbackFactories.add(defaultCallback);
    // callbackSet holds only defaultCallback; callSettingsHandler, setHandler and constantHandler
    // all take this same set.
    ProviderSet callbackSet = new ProviderSet(callbackFactories, callbackCollections);
    this.callSettingsHandler = new TripleFactory(this.callFactory, this.adSettings, callbackSet, 14);
    ObjectProvider contextClock = ProviderCache.cached(new TripleFactory(this.module.backgroundExecutor, this.module.versionInfo, this.settingsClock, 2));
    // contextState combines backgroundExecutor with contextClock, which itself reads
    // backgroundExecutor, versionInfo and settingsClock.
    this.contextState = ProviderCache.cached(new CombinedFactory(this.module.backgroundExecutor, contextClock, 6));
    this.contextStateAdapter = new DerivedFactory(this.contextState, 9);
    // stateHandler takes contextState twice, once through contextStateAdapter and once directly,
    // plus configCache, settingsClock and taskRunner.
    this.stateHandler = new SextetFactory(this.contextStateAdapter, this.module.logger, this.contextState, this.configCache, this.settingsClock, this.taskRunner, 7);
    this.loggingHandler = new QuadFactory(this.module.gmsgHandler, this.settingsClock, this.module.contextConfig, this.module.fileCache, 16);
    this.queueHandler = new PairProvider(this.module.backgroundExecutor, this.settingsClock);
    this.setHandler = new DualFactory(this.module.contextConfig, callbackSet, 5);
    this.moduleHandler = new ThreeWayFactory(this.module.sessionTracker, this.module.requestQueue, this.module.errorReporter, 1);
    this.settingsHandler = new ProviderAdapter(this.adSettings, 2);
    this.constantHandler = new LinkedFactory(callbackSet, 29);
    this.clockHandler = new SingleFactory(new ClockFactory(apiCaptionPrivate, 0), 18);
    this.configHandler = new ConfigAdapter(this.module.contextConfig, 15);
    this.bridgeHandler = new BridgeFactory(this.adSettingsListener, this.adSettingsBridge);
    this.launchHandler = new InstanceAdapter(this.launchParams, 3);
    this.clockConfigHandler = new TripleFactory(this.settingsClock, this.module.deviceConfig, this.module.versionInfo, 13);
    this.contextHandler = new ConfigAdapter(this.module.contextConfig, 13);
    // Cached pair of preferences and contextConfig, reached only through trackingHandler.
    ObjectProvider preferencesConfig = ProviderCache.cached(new DualFactory(this.module.preferences, this.module.contextConfig, 3));
    this.trackingHandler = new LinkedFactory(preferencesConfig, 28);
    this.dualConfigHandler = new DualConfigFactory(this.module.contextConfig, this.module.deviceConfig, 1);
    this.environmentHandler = new ConfigAdapter(this.module.contextConfig, 18);
    this.defaultHandler = new SimpleFactory(23);
    this.timerHandler = new DualFactory(this.module.timer, this.module.contextConfig, 6);
    this.fallbackHandler = new SimpleFactory(22);
    this.networkHandler = new ProviderAdapter(this.module.browserLauncher, 4);
    this.storageHandler = new ProviderAdapter(this.module.fileCache, 0);
    // statusCache is read by composedHandler and, through statusListener with 25, by rtbRenderer.
    this.statusCache = ProviderCache.cached(new LinkedFactory(this.module.sessionTracker, 26));
    this.composedHandler = new ComposedFactory(this.module.applicationContext, defaultCallback, this.module.metrics, this.adSettings, this.settingsClock, this.statusCache, this.module.sessionTracker);
    this.deviceHandler = new ConfigAdapter(this.module.contextConfig, 16);
    // From here to the registry, handlers are locals: they exist only as registry entries and are
    // not exposed as fields; buildHandler is the one reader of sdkConfig.
    InstanceAdapter buildHandler = new InstanceAdapter(InstanceHolder.of(sdkConfig), 2);
    PairAdapter clockExecutorHandler = new PairAdapter(this.clock, this.executor, 1);
    TrioFactory storageHandlerFactory = new TrioFactory(this.module.storage, this.settingsClock, defaultCallback, 1);
    ProviderAdapter threadPoolHandler = new ProviderAdapter(this.module.threadPool, 3);
    QuintetFactory contextHandlerFactory = new QuintetFactory(this.module.applicationContext, defaultCallback, this.adSettings, this.settingsClock, this.module.buildInfo, 12);
    ClockAdapter clockHandlerAdapter = new ClockAdapter(this.settingsClock, 3);
    TrioAdapter fileHandler = new TrioAdapter(this.module.contextConfig, this.module.fileCache, this.module.applicationContext, 1);
    PairProvider eventBusHandler = new PairProvider(this.settingsClock, this.module.eventBus);
    ConfigAdapter configHandlerAdapter = new ConfigAdapter(this.module.contextConfig, 12);
    // All handlers are gathered into one set of 36 entries.
    Registry handlerRegistry = new Registry(36, 0);
    handlerRegistry.add(this.callHandler);
    handlerRegistry.add(this.callSettingsHandler);
    handlerRegistry.add(this.stateHandler);
    handlerRegistry.add(this.loggingHandler);
    handlerRegistry.add(this.queueHandler);
    handlerRegistry.add(this.setHandler);
    handlerRegistry.add(this.moduleHandler);
    handlerRegistry.add(this.settingsHandler);
    handlerRegistry.add(this.constantHandler);
    handlerRegistry.add(this.clockHandler);
    handlerRegistry.add(this.configHandler);
    handlerRegistry.add(this.bridgeHandler);
    handlerRegistry.add(this.launchHandler);
    handlerRegistry.add(this.clockConfigHandler);
    handlerRegistry.add(this.contextHandler);
    handlerRegistry.add(this.trackingHandler);
    handlerRegistry.add(this.dualConfigHandler);
    handlerRegistry.add(this.module.gmsgHandler);
    handlerRegistry.add(this.environmentHandler);
    handlerRegistry.add(this.module.appEventHandler);
    handlerRegistry.add(this.defaultHandler);
    handlerRegistry.add(this.timerHandler);
    handlerRegistry.add(this.fallbackHandler);
    handlerRegistry.add(this.networkHandler);
    handlerRegistry.add(this.storageHandler);
    handlerRegistry.add(this.composedHandler);
    handlerRegistry.add(this.deviceHandler);
    handlerRegistry.add(buildHandler);
    handlerRegistry.add(clockExecutorHandler);
    handlerRegistry.add(storageHandlerFactory);
    handlerRegistry.add(threadPoolHandler);
    handlerRegistry.add(contextHandlerFactory);
    handlerRegistry.add(clockHandlerAdapter);
    handlerRegistry.add(fileHandler);
    handlerRegistry.add(eventBusHandler);
    handlerRegistry.add(configHandlerAdapter);
    // build turns the 36 entries into a ProviderSet; it reaches the rest of the graph only through
    // handlerFactory, which adAssembler takes as its last argument.
    ProviderSet handlers = handlerRegistry.build();
    // taskAdapter wraps module.workQueue and is shared by handlerFactory, requestComposer,
    // renderContext, adLoader and sessionFactory.
    this.taskAdapter = ProviderCache.cached(new ProviderAdapter(this.module.workQueue, 11));
    QuadFactory handlerFactory = new QuadFactory(this.module.contextConfig, handlers, this.taskAdapter, this.module.webViewFactory, 17);
    // adAssembler is read by viewFactory and bannerAggregate, so the registry and listener sets
    // above must already exist.
    this.adAssembler = new AssembledFactory(this.adListenerSet, this.module.deviceConfig, this.adSettingsListener, this.contextAdapter, this.adSettingsBridge, this.adEventRouter, this.module.consentState, this.clock, handlerFactory);
    QuintetFactory viewFactory = new QuintetFactory(this.module.contextConfig, this.adAssembler, this.signalCollector, this.signalLoader, this.module.consentState, 9);
    // adViewState is read by viewListener with 22, a host listener entry, and by failViewListener
    // with 23.
    this.adViewState = ProviderCache.cached(new PairFactory(viewFactory, this.module.consentState, 19));
    ObjectProvider viewListener = ProviderCache.cached(new LinkedFactory(this.adViewState, 22));
    List hostListenerFactories = new ArrayList<>(5);
    List hostListenerCollections = new ArrayList<>(2);
    hostListenerFactories.add(this.configAdapter);
    hostListenerFactories.add(this.requestCache);
    hostListenerFactories.add(this.scheduledQueue);
    hostListenerCollections.add(this.visibilityListener);
    hostListenerCollections.add(this.hostListener);
    hostListenerFactories.add(this.trackerListener);
    hostListenerFactories.add(viewListener);
    // Five factories and two collections, matching the capacities 5 and 2; hostListeners pairs
    // them with activityCtxModule and is read by firstPartyDelayRenderer and adLoader.
    ProviderSet hostListenerProviders = new ProviderSet(hostListenerFactories, hostListenerCollections);
    this.hostListeners = ProviderCache.cached(new PairFactory(activityCtxModule, hostListenerProviders, 5));
    this.requestComposer = new ComposedFactory(this.module.buildInfo, this.module.contextConfig, this.module.deviceConfig, this.settingsClock, defaultCallback, this.taskAdapter, this.taskRunner);
    SingleFactory measurementSetting = new SingleFactory(this.module.measurementConfig, 0);
    LinkedHashMap measurementMap = MapUtil.withCapacity(1);
    // The single key setAppMeasurementNPA sits in its own map, apart from the eight keyed settings
    // below; adSettingOverrides pairs the two maps.
    measurementMap.put("setAppMeasurementNPA", measurementSetting);
    ProviderMap measurementSettings = new ProviderMap(measurementMap);
    BoundFactory cookieSetting = new BoundFactory(this.adSettings, 10);
    BoundFactory renderInBrowserSetting = new BoundFactory(this.module.browserLauncher, 9);
    // contentUrlSetting is the only one of the eight settings wrapped in ProviderCache.cached; the
    // two consent-state settings differ only in integer, 0 and 1.
    ObjectProvider contentUrlSetting = ProviderCache.cached(new BoundAdapter(this.module.consentState, 0));
    BoundAdapter contentVerticalSetting = new BoundAdapter(this.module.consentState, 1);
    ConfigAdapter consentConfigSetting = new ConfigAdapter(this.module.contextConfig, 4);
    // Three settings read threadPool and differ only in integer: 7 for setInspectorGesture, 11 for
    // setTestMode and 8 for setPolicyViolations.
    BoundFactory inspectorSetting = new BoundFactory(this.module.threadPool, 7);
    BoundFactory testModeSetting = new BoundFactory(this.module.threadPool, 11);
    BoundFactory policySetting = new BoundFactory(this.module.threadPool, 8);
    // The capacity 8 matches the eight put calls; the string keys are the entries' only
    // identifiers in the resulting map.
    CollectionBuilder settingBuilder = new CollectionBuilder(8);
    settingBuilder.put("setCookie", cookieSetting);
    settingBuilder.put("setRenderInBrowser", renderInBrowserSetting);
    settingBuilder.put("contentUrlOptedOutSetting", contentUrlSetting);
    settingBuilder.put("contentVerticalOptedOutSetting", contentVerticalSetting);
    settingBuilder.put("setAppMeasurementConsentConfig", consentConfigSetting);
    settingBuilder.put("setInspectorGesture", inspectorSetting);
    settingBuilder.put("setTestMode", testModeSetting);
    settingBuilder.put("setPolicyViolations", policySetting);
    ProviderMap settingProviders = settingBuilder.buildMap();
    this.adSettingOverrides = new PairFactory(measurementSettings, settingProviders, 1);
    QuadAdapter environmentAdapter = new QuadAdapter(this.module.httpClient, this.module.networkClient, this.module.webViewFactory, this.module.timeSource, 1);
    this.executorCache = ProviderCache.cached(new LinkedFactory(this.executor, 24));
    // hostEnvironment combines activityCtxModule, backgroundExecutor, the four-client
    // environmentAdapter, executorCache and randomSource; adBuilder and adLoader read it.
    this.hostEnvironment = ProviderCache.cached(new QuintetFactory(activityCtxModule, this.module.backgroundExecutor, environmentAdapter, this.executorCache, this.module.randomSource, 2));
    // Fourth ClockFactory over apiCaptionPrivate; the four use integers 0 for clockHandler, 1
    // here, 2 for settingsClock and 3 for recursiveClock.
    ClockFactory adClock = new ClockFactory(apiCaptionPrivate, 1);
    ObjectProvider locationProvider = ProviderCache.cached(SignalProviders.LOCATION);
    this.adBuilder = ProviderCache.cached(new AssembledFactory(this.hostEnvironment, this.module.deviceConfig, this.contextStateAdapter, this.module.logger, this.adSettings, adClock, locationProvider, this.module.backgroundExecutor, this.module.preferences));
    // selfInstance must exist before rtbSettings, firstPartySession, firstPartyDelayRenderer,
    // thirdPartySession and customRenderer, which all take it.
    this.selfInstance = InstanceHolder.ofInstance(this.self);
    LinkFactory rtbSettings = new LinkFactory(this.adSettings, this.selfInstance, 3);
    LinkedFactory statusListener = new LinkedFactory(this.statusCache, 25);
    this.rtbRenderer = new QuadFactory(this.adListenerSet, this.module.mediationLoader, rtbSettings, statusListener, 1);
    this.renderContext = ProviderCache.cached(new TrioAdapter(this.module.contextConfig, this.module.applicationContext, this.taskAdapter, 0));
    this.registryEntries = new RegistryAdapter(apiCorePkg, 2);
    // renderSession and renderClock are cached and feed only firstPartySession.
    ObjectProvider renderSession = ProviderCache.cached(new SextetFactory(this.adSettings, this.module.preferences, this.renderContext, this.module.deviceConfig, this.eventSink, this.registryEntries));
    ObjectProvider renderClock = ProviderCache.cached(new TripleFactory(this.adSettings, this.module.deviceConfig, this.settingsClock, 3));
    // firstPartySession is not cached; the same SextetFactory object goes to both
    // firstPartyDelayRenderer and firstPartyRenderer, and firstPartyRenderer also takes the delay
    // renderer itself.
    SextetFactory firstPartySession = new SextetFactory(this.selfInstance, this.adSettings, this.module.uiExecutor, renderSession, this.settingsClock, renderClock, 6);
    this.firstPartyDelayRenderer = new QuadFactory(this.selfInstance, firstPartySession, this.hostListeners, this.module.applicationContext, 8);
    this.firstPartyRenderer = new TripleFactory(this.settingsClock, this.firstPartyDelayRenderer, firstPartySession, 0);
    ClockAdapter switcherClock = new ClockAdapter(this.settingsClock, 0);
    ClockFactory recursiveClock = new ClockFactory(apiCaptionPrivate, 3);
    CallAdapter displayCall = new CallAdapter(apiDisplay, 1);
    HostFactory recursiveHost = new HostFactory(activityCtxModule, 14);
    RegistryEntryFactory recursiveEntries = new RegistryEntryFactory(corePkg, 1);
    ObjectProvider recursiveRegistry = ProviderCache.cached(new RegistryAdapter(apiCorePkg, 1));
    // recursiveRenderer takes eight inputs, including both registry adapters over apiCorePkg,
    // registryEntries with 2 and a cached one with 1, plus callFactory.
    Renderers.Recursive recursiveRenderer = new Renderers.Recursive(this.module.buildInfo, recursiveClock, displayCall, recursiveHost, recursiveEntries, this.registryEntries, this.callFactory, recursiveRegistry);
    TripleAdapter thirdPartySession = new TripleAdapter(this.adSettings, this.selfInstance, this.module.uiExecutor, 0);
    QuadFactory thirdPartyRenderer = new QuadFactory(this.adListenerSet, this.module.mediationLoader, this.module.rendererRegistry, thirdPartySession, 12);
    // rendererSwitcher is built over switcherClock, recursiveRenderer and thirdPartyRenderer; both
    // renderers are also put in the renderer map under their own keys, so each is reachable two
    // ways.
    TripleFactory rendererSwitcher = new TripleFactory(switcherClock, recursiveRenderer, thirdPartyRenderer, 1);
    CallAdapter customCall = new CallAdapter(apiDisplay, 0);
    QuintetFactory customRenderer = new QuintetFactory(this.adSettings, this.selfInstance, this.adListenerSet, this.module.mediationLoader, customCall);
    // Seven keyed renderers, matching the capacity 7; rendererSelector wraps the finished map in a
    // cached SingleFactory with 5, and adLoader reads that selector.
    CollectionBuilder rendererBuilder = new CollectionBuilder(7);
    rendererBuilder.put("RtbRendererBanner", this.rtbRenderer);
    rendererBuilder.put("FirstPartyRendererBanner", this.firstPartyRenderer);
    rendererBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
    rendererBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
    rendererBuilder.put("FirstPartyDelayBannerRenderer", this.firstPartyDelayRenderer);
    rendererBuilder.put("CustomRenderer", customRenderer);
    rendererBuilder.put("RecursiveRendererBanner", recursiveRenderer);
    ProviderMap renderers = rendererBuilder.buildMap();
    this.rendererSelector = ProviderCache.cached(new SingleFactory(renderers, 5));
    // adLoader takes ten providers positionally; bannerAggregate is its only reader here.
    this.adLoader = new LoaderFactory(this.module.contextConfig, this.adListenerSet, this.hostEnvironment, this.hostListeners, this.adBuilder, this.module.randomSource, this.rendererSelector, this.module.applicationContext, this.executorCache, this.taskAdapter);
    BoundFactory contextLoadListener = new BoundFactory(this.contextState, 28);
    ObjectProvider requestLoadListener = ProviderCache.cached(new LinkedFactory(this.requestSource, 2));
    List loadListenerFactories = new ArrayList<>(2);
    List loadListenerCollections = Collections.emptyList();
    loadListenerFactories.add(contextLoadListener);
    loadListenerFactories.add(requestLoadListener);
    ProviderSet loadListenerProviders = new ProviderSet(loadListenerFactories, loadListenerCollections);
    // Two factory entries, contextLoadListener with 28 and requestLoadListener with 2, and no
    // collections.
    this.loadListeners = ProviderCache.cached(new ListenerSetFactory(loadListenerProviders, 14));
    this.emptyInstance = InstanceHolder.EMPTY;
    ConfigAdapter requestConfig = new ConfigAdapter(this.module.contextConfig, 9);
    SextetFactory requestSession = new SextetFactory(this.module.contextConfig, this.module.uiExecutor, this.module.reporterAdapter, this.module.reporterFactory, this.module.crashReporter, this.module.workQueue, 5);
    // requestSession is shared: requestBuilder pairs it with a ConfigAdapter, and settingsSession
    // pairs it with an adSettings LinkedFactory with 20.
    this.requestBuilder = new PairFactory(requestConfig, requestSession, 16);
    PairFactory settingsSession = new PairFactory(new LinkedFactory(this.adSettings, 20), requestSession, 14);
    SextetFactory sessionFactory = new SextetFactory(this.module.contextConfig, this.settingsClock, settingsSession, this.module.applicationContext, this.signalCollector, this.taskAdapter);
    CollectionBuilder sessionBuilder = InstanceSet.builder();
    sessionBuilder.add(sessionFactory);
    // sessions holds the single sessionFactory; sessionListeners pairs it with the request
    // listener set.
    InstanceSet sessions = sessionBuilder.buildSet();
    BoundFactory contextClickListener = new BoundFactory(this.contextState, 27);
    ObjectProvider requestClickListener = ProviderCache.cached(new LinkedFactory(this.requestSource, 4));
    ObjectProvider queueSession = ProviderCache.cached(new SextetFactory(this.module.contextConfig, this.settingsClock, this.module.deviceConfig, this.module.consentState, this.module.requestQueue, this.module.workQueue));
    ObjectProvider queueListener = ProviderCache.cached(new DerivedFactory(queueSession, 8));
    ObjectProvider timedQueueListener = ProviderCache.cached(new CombinedFactory(this.taskQueue, this.timerSource, 23));
    LinkedFactory visibilityClickListener = new LinkedFactory(this.visibilitySource, 11);
    HostFactory hostClickListener = new HostFactory(activityCtxModule, 11);
    LinkedFactory trackerClickListener = new LinkedFactory(this.tracker, 17);
    DualFactory timerConfig = new DualFactory(this.module.contextConfig, this.module.timer, 4);
    ObjectProvider timerClickListener = ProviderCache.cached(new SingleFactory(timerConfig, 16));
    ObjectProvider registryClickListener = ProviderCache.cached(new RegistryAdapter(apiCorePkg, 0));
    List requestListenerFactories = new ArrayList<>(7);
    List requestListenerCollections = new ArrayList<>(2);
    requestListenerFactories.add(contextClickListener);
    requestListenerFactories.add(requestClickListener);
    requestListenerFactories.add(queueListener);
    requestListenerFactories.add(timedQueueListener);
    requestListenerCollections.add(visibilityClickListener);
    requestListenerCollections.add(hostClickListener);
    requestListenerFactories.add(trackerClickListener);
    requestListenerFactories.add(timerClickListener);
    requestListenerFactories.add(registryClickListener);
    // Seven factories and two collections, matching the capacities 7 and 2; the collections are
    // the visibility and host click listeners, both with 11.
    ProviderSet requestListenerProviders = new ProviderSet(requestListenerFactories, requestListenerCollections);
    PairFactory sessionListeners = new PairFactory(sessions, new ListenerSetFactory(requestListenerProviders, 10), 15);
    // bannerAggregate takes eleven providers in fixed positional order, including emptyInstance in
    // seventh place and adAssembler in ninth.
    this.bannerAggregate = ProviderCache.cached(new AggregateFactory(this.requestComposer, this.settingsClock, this.adListenerSet, this.adSettingOverrides, this.adLoader, this.loadListeners, this.emptyInstance, this.requestBuilder, this.adAssembler, sessionListeners, this.executorCache));
    // From here on each listener or defaults object is only stored in a field; none is read again
    // in this constructor.
    this.clickVisibilityListener = new LinkedFactory(this.visibilitySource, 9);
    // First of six ConstantFactory defaults whose integers run 18 through 23, each used once.
    this.clickDefaults = new ConstantFactory(18);
    this.clickContextListener = new BoundFactory(this.contextState, 24);
    this.impressionVisibilityListener = new LinkedFactory(this.visibilitySource, 7);
    this.impressionHostListener = new HostFactory(activityCtxModule, 5);
    this.impressionContextListener = new BoundFactory(this.contextState, 23);
    this.impressionRequestListener = ProviderCache.cached(new DerivedFactory(this.requestSource, 29));
    this.loadVisibilityListener = new LinkedFactory(this.visibilitySource, 13);
    this.loadHostListener = new HostFactory(activityCtxModule, 1);
    this.loadContextListener = new BoundFactory(this.contextState, 25);
    this.loadRequestListener = ProviderCache.cached(new LinkedFactory(this.requestSource, 1));
    this.openVisibilityListener = new LinkedFactory(this.visibilitySource, 14);
    this.openHostListener = new HostFactory(activityCtxModule, 4);
    this.closeHostListener = new HostFactory(activityCtxModule, 10);
    this.closeDefaults = new ConstantFactory(22);
    this.leaveHostListener = new HostFactory(activityCtxModule, 13);
    // Of the five fail listeners, four are cached and failHostListener is not.
    this.failContextListener = ProviderCache.cached(new BoundFactory(this.contextState, 26));
    this.failRequestListener = ProviderCache.cached(new LinkedFactory(this.requestSource, 3));
    this.failQueueListener = ProviderCache.cached(new CombinedFactory(this.taskQueue, this.timerSource, 25));
    this.failViewListener = ProviderCache.cached(new LinkedFactory(this.adViewState, 23));
    this.failHostListener = new HostFactory(activityCtxModule, 9);
    LinkedFactory visibilityClickCollection = new LinkedFactory(this.visibilitySource, 12);
    HostFactory hostClickCollection = new HostFactory(activityCtxModule, 12);
    List clickListenerFactories = Collections.emptyList();
    List clickListenerCollections = new ArrayList<>(2);
    clickListenerCollections.add(visibilityClickCollection);
    clickListenerCollections.add(hostClickCollection);
    // clickListeners has no factories and two collection entries; metadataListenerProviders below
    // has the same shape with one host collection.
    ProviderSet clickListenerProviders = new ProviderSet(clickListenerFactories, clickListenerCollections);
    this.clickListeners = ProviderCache.cached(new ListenerSetFactory(clickListenerProviders, 13));
    this.rewardHostListener = new HostFactory(activityCtxModule, 0);
    this.rewardDefaults = new ConstantFactory(23);
    this.videoHostListener = new HostFactory(activityCtxModule, 3);
    this.videoConfigListener = new RegistryEntryFactory(corePkg, 0);
    this.videoVisibilityListener = new LinkedFactory(this.visibilitySource, 10);
    this.pauseHostListener = new HostFactory(activityCtxModule, 6);
    this.pauseDefaults = new ConstantFactory(19);
    this.resumeHostListener = new HostFactory(activityCtxModule, 15);
    this.mutedHostListener = new HostFactory(activityCtxModule, 7);
    this.trackerVisibilityListener = new LinkedFactory(this.tracker, 16);
    this.configEntryListener = new RegistryEntryFactory(corePkg, 2);
    HostFactory metadataHostCollection = new HostFactory(activityCtxModule, 8);
    List metadataListenerFactories = Collections.emptyList();
    List metadataListenerCollections = new ArrayList<>(1);
    metadataListenerCollections.add(metadataHostCollection);
    ProviderSet metadataListenerProviders = new ProviderSet(metadataListenerFactories, metadataListenerCollections);
    this.adMetadataListeners = ProviderCache.cached(new ListenerSetFactory(metadataListenerProviders, 7));
    this.metadataDefaults = new ConstantFactory(21);
    this.appEventDefaults = new ConstantFactory(20);
  }

}
