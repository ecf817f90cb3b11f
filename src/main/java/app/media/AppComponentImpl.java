/*
 * Assembles the ad object graph in one constructor and then hands out five top-level objects.
 * Module members and earlier providers are fed into small helper objects such as Binder, Combiner,
 * Transformer, Mapper and Coordinator, many wrapped with Providers.memoize so a single wrapper
 * object reaches every later consumer. These are grouped into ProviderSet, MapFactory,
 * ProviderGroup and SetBuilder collections that flow into two orchestrators, a pipeline and
 * finally RequestComponentFactory. The accessors only read providers or module fields the
 * constructor has set, so they depend on construction having finished.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

// Wires the ad object graph from the app, config, session, context and debug modules.
public final class AppComponentImpl implements AppComponentGraph {
    /**
     * Set by a field initializer, which runs before the constructor body, so it already refers to
     * this component when it is wrapped with Instances.wrap and passed to AppOpenRendererFactory.
     * At that moment the fields assigned later in the constructor are still unset, so nothing
     * reached through this reference should read them during construction.
     */
    public final AppComponentImpl self = this;
    /**
     * appModule is kept so the bindings set can add its cookieProvider and moduleBinding members.
     * configModule and sessionModule are kept because adConfig() and sessionInfo() read them on
     * every call. contextModule and debugModule are not stored: each is only wrapped with
     * Instances.of.
     */
    public final AppModule appModule;
    public final SessionModule sessionModule;
    public final ConfigModule configModule;
    /**
     * The one LazyFactory built with 2 is shared by the router, several assemblers and
     * coordinators, the gated providers, the event router and the group coordinator. The
     * LazyFactory objects built later from the same sessionModule with 0 and 1 are separate
     * instances that go only to the lazy delegator and the config orchestrator.
     */
    public final LazyFactory lazyFactory;
    /**
     * Binder over appModule.contextProvider, wrapped with Providers.memoize. environment() reads
     * it, and the same wrapper is passed to the router, the bindings merger, the composer, the
     * pipeline and the group coordinator.
     */
    public final Provider environmentProvider;
    public final Provider clockProvider;
    public final Provider settingsAssemblerProvider;
    /**
     * Router built early from the user id, context and settings inputs; this object is later
     * passed to RequestComponentFactory. eventRouter is a second, separate Router built from
     * event, yield and cache inputs, and it is added to the bindings set instead.
     */
    public final Router router;
    public final ModuleFactory moduleFactory;
    public final Provider sharedProvider;
    public final Provider slotAssemblerProvider;
    public final Provider sharedTransformerProvider;
    /**
     * Chooser over the click handler and the user id. Every Transformer named clickTransformer,
     * whether a field or a local, wraps this one provider and differs only in its trailing
     * integer, 7 through 15.
     */
    public final Provider clickChooserProvider;
    public final Provider optionsProvider;
    /**
     * Kept as a field because it is read in two places: the debug and options chain built just
     * after it, and orchestratorAssembler.
     */
    public final Combiner sdkConfigCombiner;
    public final Provider eventsProvider;
    public final Provider sessionProvider;
    public final Combiner settingsMapCombiner;
    public final Provider clockTransformerProvider;
    public final Provider configAssemblerProvider;
    public final Provider timeCombinerProvider;
    public final Binder timeBinder;
    /**
     * Instances.of(contextModule), read by the context chooser and the context lookup binding.
     * emptyInstance, by contrast, holds Instances.NONE and is what RequestComponentFactory
     * receives.
     */
    public final Instances contextInstance;
    public final Provider contextChooserProvider;
    public final Provider contextTransformerCase0;
    public final Provider settingsCombineProvider;
    public final Provider sharedCombineProvider;
    public final Provider mergedCombineCase24;
    public final Transformer clickTransformerCase8;
    /**
     * Every ConfigBinder is built from configModule with a different integer. Cases 0 to 6, 10 and
     * 13 are fields, while 8, 11 and 12 exist only as locals inside ProviderSets.
     */
    public final ConfigBinder configBinderCase2;
    public final Provider debugGatedProvider;
    public final Transformer debugTransformer;
    public final Transformer sessionTransformer;
    public final Provider sessionPairProvider;
    public final Provider eventSessionProvider;
    public final Provider configCombineProvider;
    /**
     * Selector over configCombineProvider. The same object is given to formatCoordinator and to
     * the config orchestrator.
     */
    public final Selector configSelector;
    public final Coordinator formatCoordinator;
    public final Merger cookieMerger;
    public final Bridge configBridge;
    public final Keyed tagKeyed;
    public final Linker cacheLinker;
    public final Binder sessionBinder;
    public final Transformer tagSetTransformer;
    public final Delegator lazyDelegator;
    public final ModuleFactory moduleFactoryCase15;
    public final Pair sessionPair;
    public final Lookup contextLookup;
    public final Combine3 timeCombine;
    public final ModuleFactory moduleFactoryCase13;
    public final Transformer adLoaderTransformer;
    public final Joiner contextJoiner;
    public final ModuleFactory moduleFactoryCase18;
    public final Tag tagCase23;
    public final Keyed purchaseKeyed;
    public final Tag tagCase22;
    public final Binder renderInBrowserBinder;
    public final Binder overlayBinder;
    public final Router eventRouter;
    public final ModuleFactory moduleFactoryCase16;
    /**
     * Not wrapped with Providers.memoize. The single object stored here is passed both to
     * orchestratorAssembler and to RequestComponentFactory. configOrchestratorProvider holds a
     * second Orchestrator built separately from different inputs.
     */
    public final Orchestrator orchestrator;
    public final Provider orchestratorProvider;
    public final Provider listenerRegistryProvider;
    public final Provider configOrchestratorProvider;
    public final Provider composerProvider;
    /**
     * Held directly rather than through a provider, so the same Pipeline object is handed to
     * RequestComponentFactory.
     */
    public final Pipeline pipeline;
    public final Provider configSetProvider;
    public final Instances emptyInstance;
    public final Combiner launchCombiner;
    public final Provider requestComponentProvider;
    public final Transformer clickTransformerCase9;
    public final SettingsImpl settingsCase18;
    public final Mapper configMapperCase24;
    public final Transformer clickTransformerCase7;
    public final ConfigBinder configBinderCase5;
    public final Mapper configMapperCase25;
    public final Provider contextTransformerCase1;
    public final Transformer clickTransformerCase14;
    public final ConfigBinder configBinderCase4;
    public final ConfigBinder configBinderCase10;
    public final Mapper configMapperCase23;
    public final Provider contextSelectorProvider;
    public final Transformer clickTransformerCase13;
    public final ConfigBinder configBinderCase1;
    public final SettingsImpl settingsCase22;
    public final ConfigBinder configBinderCase13;
    public final Provider configMapperCase26;
    public final Provider contextTransformerCase3;
    public final Provider mergedCombineCase25;
    public final Transformer clickTransformerCase10;
    public final ConfigBinder configBinderCase6;
    public final SettingsImpl settingsCase19;
    public final Provider orchestratorTransformerCase23;
    public final Provider clickConfigSetProvider;
    public final ConfigBinder configBinderCase0;
    public final SettingsImpl settingsCase23;
    public final ConfigBinder configBinderCase3;
    public final Provider configBinderSetProvider;
    public final SettingsImpl settingsCase21;
    public final SettingsImpl settingsCase20;

    /**
     * Each object is built only after every object it is given, so the statements must stay in
     * dependency order. Moving a construction above the statement that creates one of its inputs
     * breaks that input's use.
     */
    public AppComponentImpl(AppModule appModule, ConfigModule configModule, SessionModule sessionModule, ContextModule contextModule, DebugModule debugModule) {
        this.appModule = appModule;
        this.sessionModule = sessionModule;
        this.configModule = configModule;
        this.lazyFactory = new LazyFactory(sessionModule, 2);
        this.environmentProvider = Providers.memoize(new Binder(appModule.contextProvider, 11));
        // The clock provider feeds the settings assembler, clockTransformerProvider,
        // debugGatedProvider and the shared-clock pairer.
        this.clockProvider = Providers.memoize(Sources.clock);
        // Read once; the same object goes to the settings assembler, both routers, the tag
        // ProviderSet, the native Gated binding and the event assembler.
        SettingsImpl tagSettings = Suppliers.tag;
        this.settingsAssemblerProvider = Providers.memoize(new Assembler(appModule.settingsProvider, appModule.timeSource, this.lazyFactory, this.clockProvider, tagSettings));
        this.router = new Router(appModule.userIdOptional, appModule.appContext, appModule.appSelf, this.lazyFactory, tagSettings, this.environmentProvider, this.settingsAssemblerProvider);
        this.moduleFactory = new ModuleFactory(appModule.appContext, 7);
        this.sharedProvider = Providers.memoize(Suppliers.shared);
        SettingsImpl sourceSettings = Sources.settings;
        // The slot assembler is reused later by the context chooser and the app-open coordinator.
        this.slotAssemblerProvider = Providers.memoize(new Assembler(appModule.appContext, this.moduleFactory, appModule.appSelf, sourceSettings, this.sharedProvider));
        Provider signalsProvider = Providers.memoize(Sources.signals);
        Provider rendererProvider = Providers.memoize(Suppliers.renderer);
        int mapBaseSize = MapFactory.BASE_SIZE;
        // The capacity of 2 matches the two puts. LinkedHashMap keeps SIGNALS ahead of RENDERER in
        // iteration order.
        LinkedHashMap slotMap = Maps.withCapacity(2);
        slotMap.put(SlotKey.SIGNALS, signalsProvider);
        slotMap.put(SlotKey.RENDERER, rendererProvider);
        MapFactory slotMapFactory = new MapFactory(slotMap);
        Combiner slotCombiner = new Combiner(this.slotAssemblerProvider, slotMapFactory, 12);
        // The slot map and the slot assembler are combined, then exposed through a Delegator. That
        // Delegator is placed in the events set's second list.
        Provider slotDelegateProvider = Providers.memoize(new Delegator(slotCombiner, 15));
        int setBaseSize = ProviderSet.BASE_SIZE;
        // A ProviderSet takes two lists, held here as entries and collections. Each ArrayList is
        // created with a capacity equal to the number of adds that follow: 2 here, 1 for the
        // secondary set.
        List defaultEntries = new ArrayList<>(2);
        List defaultCollections = Collections.emptyList();
        defaultEntries.add(Defaults.primary);
        defaultEntries.add(Factories.setEntry);
        ProviderSet defaultSet = new ProviderSet(defaultEntries, defaultCollections);
        // Combines the settings assembler, the two-entry defaultSet and appModule.configProvider.
        Provider defaultCombineProvider = Providers.memoize(new Combine3(this.settingsAssemblerProvider, defaultSet, appModule.configProvider, 9));
        List secondaryEntries = new ArrayList<>(1);
        List secondaryCollections = Collections.emptyList();
        secondaryEntries.add(Defaults.secondary);
        ProviderSet secondarySet = new ProviderSet(secondaryEntries, secondaryCollections);
        this.sharedTransformerProvider = Providers.memoize(new Transformer(this.sharedProvider, 21));
        Provider secondaryCombinerProvider = Providers.memoize(new Combiner(secondarySet, this.sharedTransformerProvider, 17));
        // Joins the two default chains into one provider, which becomes the first entry of the
        // events set.
        Provider defaultsCombineProvider = Providers.memoize(new Combine2(defaultCombineProvider, secondaryCombinerProvider, 26));
        this.clickChooserProvider = Providers.memoize(new Chooser(appModule.clickHandlerProvider, appModule.userIdOptional, 2));
        Transformer clickTransformerCase15 = new Transformer(this.clickChooserProvider, 15);
        this.optionsProvider = Providers.memoize(Factories.options);
        ModuleFactory sdkModuleFactory = new ModuleFactory(appModule.appContext, 10);
        // The SDK config chain nests step by step. sdkConfigCombiner joins the SDK module factory
        // with the SDK config. debugCombiner adds debugOptions, optionsCombiner adds
        // optionsProvider, and a Delegator wraps the result.
        this.sdkConfigCombiner = new Combiner(sdkModuleFactory, appModule.sdkConfigProvider, 18);
        Combiner debugCombiner = new Combiner(this.sdkConfigCombiner, appModule.debugOptions, 20);
        Combiner optionsCombiner = new Combiner(this.optionsProvider, debugCombiner, 21);
        Provider optionsDelegateProvider = Providers.memoize(new Delegator(optionsCombiner, 17));
        // The adds alternate between the two lists, but each list keeps its own order. Entries are
        // defaultsCombineProvider then optionsDelegateProvider; collections are
        // slotDelegateProvider then clickTransformerCase15.
        List eventEntries = new ArrayList<>(2);
        List eventCollections = new ArrayList<>(2);
        eventCollections.add(slotDelegateProvider);
        eventEntries.add(defaultsCombineProvider);
        eventCollections.add(clickTransformerCase15);
        eventEntries.add(optionsDelegateProvider);
        ProviderSet eventSet = new ProviderSet(eventEntries, eventCollections);
        SetProvider eventSetProvider = new SetProvider(eventSet, 21);
        // The event hub combined with the events set. This wrapper is shared by
        // eventSessionProvider, the first Orchestrator, the pipeline and RequestComponentFactory.
        this.eventsProvider = Providers.memoize(new Combiner(appModule.eventHubProvider, eventSetProvider, 26));
        // A one-key map, "setAppMeasurementNPA", whose value delegates to appModule.npaFactory. It
        // is combined with the settings map further down.
        Delegator npaDelegator = new Delegator(appModule.npaFactory, 0);
        LinkedHashMap npaMap = Maps.withCapacity(1);
        npaMap.put("setAppMeasurementNPA", npaDelegator);
        MapFactory npaMapFactory = new MapFactory(npaMap);
        // Combiner of sessionModule and the app context, one of the most reused providers. The
        // cookie mapper, the session transformers and pairs, the session binder, the event router,
        // the event assembler, the config orchestrator, the app-open coordinator and the app-open
        // renderer factory all take it.
        this.sessionProvider = Providers.memoize(new Combiner(sessionModule, appModule.appContext, 3));
        Mapper cookieMapper = new Mapper(this.sessionProvider, 10);
        Mapper renderInBrowserMapper = new Mapper(appModule.renderInBrowserProvider, 9);
        // Both settings are built from debugOptions, with 0 and 1. Only the content-URL one is
        // wrapped with Providers.memoize.
        Provider contentUrlProvider = Providers.memoize(new LazyGate(appModule.debugOptions, 0));
        LazyGate contentVerticalGate = new LazyGate(appModule.debugOptions, 1);
        ModuleFactory measurementConsentFactory = new ModuleFactory(appModule.appContext, 4);
        Mapper inspectorGestureMapper = new Mapper(appModule.debugSettingsProvider, 7);
        Mapper testModeMapper = new Mapper(appModule.debugSettingsProvider, 11);
        Mapper policyViolationsMapper = new Mapper(appModule.debugSettingsProvider, 8);
        // Sized 8 for the eight puts that follow. The key strings are setting names, and each maps
        // to the provider that supplies that setting.
        CollectionBuilder settingsBuilder = new CollectionBuilder(8);
        settingsBuilder.put("setCookie", cookieMapper);
        settingsBuilder.put("setRenderInBrowser", renderInBrowserMapper);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlProvider);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalGate);
        settingsBuilder.put("setAppMeasurementConsentConfig", measurementConsentFactory);
        settingsBuilder.put("setInspectorGesture", inspectorGestureMapper);
        settingsBuilder.put("setTestMode", testModeMapper);
        settingsBuilder.put("setPolicyViolations", policyViolationsMapper);
        MapFactory settingsMapFactory = settingsBuilder.buildMap();
        // Combines the one-key NPA map with the eight-key settings map. This Combiner is a field
        // because RequestComponentFactory takes it.
        this.settingsMapCombiner = new Combiner(npaMapFactory, settingsMapFactory, 1);
        // Groups the network, screen, user-session and hash providers into one argument for the
        // config assembler.
        Quad networkQuad = new Quad(appModule.networkProvider, appModule.screenProvider, appModule.userSessionProvider, appModule.hashProvider, 1);
        this.clockTransformerProvider = Providers.memoize(new Transformer(this.clockProvider, 24));
        // The config assembler is read by both the config orchestrator and the pipeline.
        this.configAssemblerProvider = Providers.memoize(new Assembler(configModule, appModule.configProvider, networkQuad, this.clockTransformerProvider, appModule.collectorProvider, 2));
        // The context and time source combined. The same provider feeds timeBinder, which is a
        // listener-registry entry, and formatCoordinator.
        this.timeCombinerProvider = Providers.memoize(new Combiner(appModule.appContext, appModule.timeSource, 25));
        this.timeBinder = new Binder(this.timeCombinerProvider, 7);
        this.contextInstance = Instances.of(contextModule);
        // The slot assembler chosen against the context module. Transformers 0 to 4 and the
        // Selector with 29 all wrap this one provider.
        this.contextChooserProvider = Providers.memoize(new Chooser(this.slotAssemblerProvider, this.contextInstance, 1));
        this.contextTransformerCase0 = Providers.memoize(new Transformer(this.contextChooserProvider, 0));
        // settingsCombineProvider and sharedCombineProvider are paired three times in Combine2,
        // with 24 here and 23 and 25 later. Each pairing is its own separately wrapped object.
        this.settingsCombineProvider = Providers.memoize(new Combine2(this.settingsAssemblerProvider, appModule.settingsProvider, 22));
        this.sharedCombineProvider = Providers.memoize(new Combine3(this.sharedTransformerProvider, appModule.hashProvider, appModule.timeSource, 11));
        this.mergedCombineCase24 = Providers.memoize(new Combine2(this.settingsCombineProvider, this.sharedCombineProvider, 24));
        this.clickTransformerCase8 = new Transformer(this.clickChooserProvider, 8);
        this.configBinderCase2 = new ConfigBinder(configModule, 2);
        // Gated debug settings, built with the shared lazy factory and the clock. debugTransformer
        // (18) and debugTransformerCase17 both wrap this provider.
        this.debugGatedProvider = Providers.memoize(new Gated(appModule.debugSettingsProvider, this.lazyFactory, this.clockProvider, 0));
        this.debugTransformer = new Transformer(this.debugGatedProvider, 18);
        this.sessionTransformer = new Transformer(this.sessionProvider, 19);
        // Pairs the session provider with its transformer. sessionPair, built later, nests this
        // pair inside a second Pair with the transformer first.
        this.sessionPairProvider = Providers.memoize(new Pair(this.sessionProvider, this.sessionTransformer));
        this.eventSessionProvider = Providers.memoize(new Combine2(this.eventsProvider, this.sessionProvider, 29));
        Provider configTimeProvider = Providers.memoize(new Combine3(appModule.configProvider, appModule.timeSource, this.lazyFactory, 2));
        // configProvider appears twice here: directly, and inside configTimeProvider together with
        // the time source and lazy factory. This combined provider is the source of configSelector
        // and of every config Mapper, 23 to 28.
        this.configCombineProvider = Providers.memoize(new Combine2(appModule.configProvider, configTimeProvider, 6));
        this.configSelector = new Selector(this.configCombineProvider, 9);
        this.formatCoordinator = new Coordinator(this.configSelector, appModule.adFormatProvider, this.configCombineProvider, this.timeCombinerProvider, this.lazyFactory, this.settingsAssemblerProvider, 7);
        this.cookieMerger = new Merger(appModule.cookieProvider, this.lazyFactory, appModule.appContext, appModule.overlayProvider, 16);
        this.configBridge = new Bridge(appModule.configProvider, this.lazyFactory);
        // A one-entry set holding tagSettings, with no collections. The same set object is shared
        // by tagKeyed and tagSetTransformer.
        List tagEntries = new ArrayList<>(1);
        List tagCollections = Collections.emptyList();
        tagEntries.add(tagSettings);
        ProviderSet tagSet = new ProviderSet(tagEntries, tagCollections);
        this.tagKeyed = new Keyed(appModule.appContext, tagSet, 5);
        this.cacheLinker = new Linker(appModule.cacheProvider, appModule.dataProvider, appModule.userAgentProvider, 1);
        this.sessionBinder = new Binder(this.sessionProvider, 2);
        this.tagSetTransformer = new Transformer(tagSet, 29);
        // A separate LazyFactory with 0, used only by lazyDelegator.
        LazyFactory sessionLazyFactoryCase0 = new LazyFactory(sessionModule, 0);
        this.lazyDelegator = new Delegator(sessionLazyFactoryCase0, 18);
        this.moduleFactoryCase15 = new ModuleFactory(appModule.appContext, 15);
        this.sessionPair = new Pair(this.sessionTransformer, this.sessionPairProvider);
        this.contextLookup = new Lookup(this.contextInstance, 3);
        this.timeCombine = new Combine3(this.lazyFactory, appModule.appSelf, appModule.timeSource, 13);
        this.moduleFactoryCase13 = new ModuleFactory(appModule.appContext, 13);
        // Keyed is called with two argument orders. Here and for purchaseKeyed the provider comes
        // first, while purchaseKeyedCase4 passes appContext first.
        Provider adLoaderKeyedProvider = Providers.memoize(new Keyed(appModule.adLoaderProvider, appModule.appContext, 3));
        this.adLoaderTransformer = new Transformer(adLoaderKeyedProvider, 28);
        this.contextJoiner = new Joiner(appModule.appContext, appModule.appSelf, 1);
        this.moduleFactoryCase18 = new ModuleFactory(appModule.appContext, 18);
        this.tagCase23 = new Tag(23);
        this.purchaseKeyed = new Keyed(appModule.purchaseProvider, appModule.appContext, 6);
        this.tagCase22 = new Tag(22);
        this.renderInBrowserBinder = new Binder(appModule.renderInBrowserProvider, 4);
        this.overlayBinder = new Binder(appModule.overlayProvider, 0);
        Provider cacheTransformerProvider = Providers.memoize(new Transformer(appModule.cacheProvider, 26));
        this.eventRouter = new Router(appModule.eventHubProvider, tagSettings, appModule.yieldProvider, this.sessionProvider, this.lazyFactory, cacheTransformerProvider, appModule.cacheProvider);
        this.moduleFactoryCase16 = new ModuleFactory(appModule.appContext, 16);
        // debugModule reaches the graph only through this lookup, which is added to the bindings
        // set.
        Instances debugInstance = Instances.of(debugModule);
        Lookup debugLookup = new Lookup(debugInstance, 2);
        Pairer sharedClockPairer = new Pairer(this.sharedProvider, this.clockProvider, 1);
        Gated nativeGated = new Gated(appModule.nativeProvider, this.lazyFactory, tagSettings, 1);
        Binder debugSettingsBinder = new Binder(appModule.debugSettingsProvider, 3);
        Assembler eventAssembler = new Assembler(appModule.eventHubProvider, tagSettings, this.sessionProvider, this.lazyFactory, appModule.userIdOptional, 12);
        Wrapper lazyWrapper = new Wrapper(this.lazyFactory, 3);
        Composer overlayComposer = new Composer(appModule.appContext, appModule.overlayProvider, appModule.eventHubProvider, 1);
        Bridge storageBridge = new Bridge(this.lazyFactory, appModule.storageProvider);
        ModuleFactory moduleFactoryCase12 = new ModuleFactory(appModule.appContext, 12);
        // The 34 matches the 34 add calls that follow, so it must change when a binding is added
        // or removed.
        SetBuilder bindingsBuilder = new SetBuilder(34, 0);
        bindingsBuilder.add(this.formatCoordinator);
        bindingsBuilder.add(this.cookieMerger);
        bindingsBuilder.add(this.configBridge);
        bindingsBuilder.add(this.tagKeyed);
        bindingsBuilder.add(this.cacheLinker);
        bindingsBuilder.add(this.sessionBinder);
        bindingsBuilder.add(this.tagSetTransformer);
        bindingsBuilder.add(this.lazyDelegator);
        bindingsBuilder.add(this.moduleFactoryCase15);
        bindingsBuilder.add(this.sessionPair);
        bindingsBuilder.add(this.contextLookup);
        bindingsBuilder.add(this.timeCombine);
        bindingsBuilder.add(this.moduleFactoryCase13);
        bindingsBuilder.add(this.adLoaderTransformer);
        bindingsBuilder.add(this.contextJoiner);
        // Two members of appModule are added directly to the set, without a wrapper, alongside the
        // objects built here.
        bindingsBuilder.add(this.appModule.cookieProvider);
        bindingsBuilder.add(this.moduleFactoryCase18);
        bindingsBuilder.add(this.appModule.moduleBinding);
        bindingsBuilder.add(this.tagCase23);
        bindingsBuilder.add(this.purchaseKeyed);
        bindingsBuilder.add(this.tagCase22);
        bindingsBuilder.add(this.renderInBrowserBinder);
        bindingsBuilder.add(this.overlayBinder);
        bindingsBuilder.add(this.eventRouter);
        bindingsBuilder.add(this.moduleFactoryCase16);
        bindingsBuilder.add(debugLookup);
        bindingsBuilder.add(sharedClockPairer);
        bindingsBuilder.add(nativeGated);
        bindingsBuilder.add(debugSettingsBinder);
        bindingsBuilder.add(eventAssembler);
        bindingsBuilder.add(lazyWrapper);
        bindingsBuilder.add(overlayComposer);
        bindingsBuilder.add(storageBridge);
        bindingsBuilder.add(moduleFactoryCase12);
        ProviderSet bindingsSet = bindingsBuilder.build();
        // Merges the 34-item bindings set with the context, environment and user-session
        // providers. The merger is the last argument of the first Orchestrator.
        Merger bindingsMerger = new Merger(appModule.appContext, bindingsSet, this.environmentProvider, appModule.userSessionProvider, 17);
        this.orchestrator = new Orchestrator(this.eventsProvider, appModule.appSelf, this.sessionTransformer, this.moduleFactory, this.sessionPairProvider, this.eventSessionProvider, appModule.debugOptions, this.sharedProvider, bindingsMerger);
        // The assembler wraps the orchestrator together with the options, SDK config and debug
        // options. The Combiner below adds debugOptions again before the result is wrapped with
        // Providers.memoize.
        Assembler orchestratorAssembler = new Assembler(appModule.appContext, this.orchestrator, this.optionsProvider, this.sdkConfigCombiner, appModule.debugOptions, 9);
        this.orchestratorProvider = Providers.memoize(new Combiner(orchestratorAssembler, appModule.debugOptions, 19));
        // Transformers 22 and 23 both wrap orchestratorProvider. 22 goes into the listener
        // registry set, and 23 is stored as a field.
        Provider orchestratorTransformerCase22 = Providers.memoize(new Transformer(this.orchestratorProvider, 22));
        // Five entries and two collections, matching the capacities. Entries in order: timeBinder,
        // contextTransformerCase0, mergedCombineCase24, debugTransformer,
        // orchestratorTransformerCase22. Collections: clickTransformerCase8, then
        // configBinderCase2.
        List registryEntries = new ArrayList<>(5);
        List registryCollections = new ArrayList<>(2);
        registryEntries.add(this.timeBinder);
        registryEntries.add(this.contextTransformerCase0);
        registryEntries.add(this.mergedCombineCase24);
        registryCollections.add(this.clickTransformerCase8);
        registryCollections.add(this.configBinderCase2);
        registryEntries.add(this.debugTransformer);
        registryEntries.add(orchestratorTransformerCase22);
        ProviderSet registrySet = new ProviderSet(registryEntries, registryCollections);
        // configModule combined with the registry set. listenerRegistry() reads this provider.
        this.listenerRegistryProvider = Providers.memoize(new Combiner(configModule, registrySet, 5));
        LazyFactory sessionLazyFactoryCase1 = new LazyFactory(sessionModule, 1);
        Provider fallbackProvider = Providers.memoize(Defaults.fallback);
        // The second Orchestrator, built with the config assembler, configSelector, the session
        // provider, its own LazyFactory with 1 and a fallback provider. It is passed to the
        // pipeline.
        this.configOrchestratorProvider = Providers.memoize(new Orchestrator(this.configAssemblerProvider, appModule.appSelf, this.configSelector, appModule.adFormatProvider, this.sessionProvider, sessionLazyFactoryCase1, fallbackProvider, appModule.configProvider, appModule.adLoaderProvider));
        Instances selfInstance = Instances.wrap(this.self);
        this.composerProvider = Providers.memoize(new Composer(appModule.appContext, appModule.eventHubProvider, this.environmentProvider, 0));
        // The app-open chain runs from the combined delegator to the app-open coordinator and then
        // to AppOpenRendererFactory. The factory is registered under
        // "FirstPartyRendererAppOpenInterstitial", and the map's Delegator goes into the pipeline.
        Delegator combinedDelegator = new Delegator(appModule.combinedProvider, 6);
        Provider appOpenCoordinatorProvider = Providers.memoize(new Coordinator(this.sessionProvider, appModule.adLoaderProvider, this.composerProvider, appModule.appSelf, this.slotAssemblerProvider, combinedDelegator));
        AppOpenRendererFactory appOpenRendererFactory = new AppOpenRendererFactory(selfInstance, this.sessionProvider, appModule.launchProvider, appOpenCoordinatorProvider, this.lazyFactory, appModule.appSelf);
        LinkedHashMap rendererMap = Maps.withCapacity(1);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", appOpenRendererFactory);
        MapFactory rendererMapFactory = new MapFactory(rendererMap);
        Provider rendererDelegateProvider = Providers.memoize(new Delegator(rendererMapFactory, 5));
        // The pipeline takes ten inputs, including the events provider, the config assembler, the
        // listener registry, the config orchestrator, the renderer delegate and the environment.
        this.pipeline = new Pipeline(appModule.appContext, this.eventsProvider, this.configAssemblerProvider, this.listenerRegistryProvider, this.configOrchestratorProvider, appModule.collectorProvider, rendererDelegateProvider, appModule.eventHubProvider, this.clockTransformerProvider, this.environmentProvider);
        Mapper configMapperCase28 = new Mapper(this.configCombineProvider, 28);
        Provider contextTransformerCase2 = Providers.memoize(new Transformer(this.contextChooserProvider, 2));
        // Two entries, config Mapper 28 and context Transformer 2, and no collections. The set's
        // provider is passed to RequestComponentFactory.
        List configEntries = new ArrayList<>(2);
        List configCollections = Collections.emptyList();
        configEntries.add(configMapperCase28);
        configEntries.add(contextTransformerCase2);
        ProviderSet configSet = new ProviderSet(configEntries, configCollections);
        this.configSetProvider = Providers.memoize(new SetProvider(configSet, 14));
        this.emptyInstance = Instances.NONE;
        ModuleFactory launchModuleFactory = new ModuleFactory(appModule.appContext, 9);
        // launchCoordinator is shared by two Combiners: launchCombiner, with the launch module
        // factory, and launchSessionCombiner, with session Transformer 20.
        Coordinator launchCoordinator = new Coordinator(appModule.appContext, appModule.launchProvider, appModule.lookupProvider, appModule.keyedProvider, appModule.promoProvider, appModule.contextProvider, 5);
        this.launchCombiner = new Combiner(launchModuleFactory, launchCoordinator, 16);
        Transformer sessionTransformerCase20 = new Transformer(this.sessionProvider, 20);
        Combiner launchSessionCombiner = new Combiner(sessionTransformerCase20, launchCoordinator, 14);
        // This coordinator is the only member of coordinatorGroup, which requestCombiner pairs
        // with the request set.
        Coordinator groupCoordinator = new Coordinator(appModule.appContext, this.lazyFactory, launchSessionCombiner, appModule.eventHubProvider, this.optionsProvider, this.environmentProvider);
        CollectionBuilder groupBuilder = ProviderGroup.builder();
        groupBuilder.add(groupCoordinator);
        ProviderGroup coordinatorGroup = groupBuilder.buildGroup();
        Mapper configMapperCase27 = new Mapper(this.configCombineProvider, 27);
        Provider contextTransformerCase4 = Providers.memoize(new Transformer(this.contextChooserProvider, 4));
        Provider dataCoordinatorProvider = Providers.memoize(new Coordinator(appModule.appContext, this.lazyFactory, appModule.appSelf, appModule.debugOptions, appModule.dataProvider, appModule.contextProvider));
        Provider dataSelectorProvider = Providers.memoize(new Selector(dataCoordinatorProvider, 8));
        Provider mergedCombineCase23 = Providers.memoize(new Combine2(this.settingsCombineProvider, this.sharedCombineProvider, 23));
        Transformer clickTransformerCase11 = new Transformer(this.clickChooserProvider, 11);
        ConfigBinder configBinderCase11 = new ConfigBinder(configModule, 11);
        Transformer debugTransformerCase17 = new Transformer(this.debugGatedProvider, 17);
        Keyed purchaseKeyedCase4 = new Keyed(appModule.appContext, appModule.purchaseProvider, 4);
        Provider purchaseDelegateProvider = Providers.memoize(new Delegator(purchaseKeyedCase4, 16));
        // Six entries and two collections, matching the capacities: config Mapper 27, context
        // Transformer 4, the data selector, merged Combine2 23, debug Transformer 17 and the
        // purchase delegate. The collections are click Transformer 11 and ConfigBinder 11.
        List requestEntries = new ArrayList<>(6);
        List requestCollections = new ArrayList<>(2);
        requestEntries.add(configMapperCase27);
        requestEntries.add(contextTransformerCase4);
        requestEntries.add(dataSelectorProvider);
        requestEntries.add(mergedCombineCase23);
        requestCollections.add(clickTransformerCase11);
        requestCollections.add(configBinderCase11);
        requestEntries.add(debugTransformerCase17);
        requestEntries.add(purchaseDelegateProvider);
        ProviderSet requestSet = new ProviderSet(requestEntries, requestCollections);
        SetProvider requestSetProvider = new SetProvider(requestSet, 10);
        Combiner requestCombiner = new Combiner(coordinatorGroup, requestSetProvider, 15);
        // RequestComponentFactory gets eleven inputs: router, lazyFactory, eventsProvider,
        // settingsMapCombiner, pipeline, configSetProvider, emptyInstance, launchCombiner,
        // orchestrator, requestCombiner and clockTransformerProvider. requestComponent() reads it
        // through this provider.
        this.requestComponentProvider = Providers.memoize(new RequestComponentFactory(this.router, this.lazyFactory, this.eventsProvider, this.settingsMapCombiner, this.pipeline, this.configSetProvider, this.emptyInstance, this.launchCombiner, this.orchestrator, requestCombiner, this.clockTransformerProvider));
        // From here the constructor only fills the remaining public fields. None of them is read
        // by anything built above, so the request component graph does not depend on them.
        this.clickTransformerCase9 = new Transformer(this.clickChooserProvider, 9);
        this.settingsCase18 = new SettingsImpl(18);
        this.configMapperCase24 = new Mapper(this.configCombineProvider, 24);
        this.clickTransformerCase7 = new Transformer(this.clickChooserProvider, 7);
        this.configBinderCase5 = new ConfigBinder(configModule, 5);
        this.configMapperCase25 = new Mapper(this.configCombineProvider, 25);
        this.contextTransformerCase1 = Providers.memoize(new Transformer(this.contextChooserProvider, 1));
        this.clickTransformerCase14 = new Transformer(this.clickChooserProvider, 14);
        this.configBinderCase4 = new ConfigBinder(configModule, 4);
        this.configBinderCase10 = new ConfigBinder(configModule, 10);
        this.configMapperCase23 = new Mapper(this.configCombineProvider, 23);
        this.contextSelectorProvider = Providers.memoize(new Selector(this.contextChooserProvider, 29));
        this.clickTransformerCase13 = new Transformer(this.clickChooserProvider, 13);
        this.configBinderCase1 = new ConfigBinder(configModule, 1);
        this.settingsCase22 = new SettingsImpl(22);
        this.configBinderCase13 = new ConfigBinder(configModule, 13);
        this.configMapperCase26 = Providers.memoize(new Mapper(this.configCombineProvider, 26));
        this.contextTransformerCase3 = Providers.memoize(new Transformer(this.contextChooserProvider, 3));
        this.mergedCombineCase25 = Providers.memoize(new Combine2(this.settingsCombineProvider, this.sharedCombineProvider, 25));
        this.clickTransformerCase10 = new Transformer(this.clickChooserProvider, 10);
        this.configBinderCase6 = new ConfigBinder(configModule, 6);
        this.settingsCase19 = new SettingsImpl(19);
        this.orchestratorTransformerCase23 = Providers.memoize(new Transformer(this.orchestratorProvider, 23));
        Transformer clickTransformerCase12 = new Transformer(this.clickChooserProvider, 12);
        ConfigBinder configBinderCase12 = new ConfigBinder(configModule, 12);
        // An empty entries list and two collections: click Transformer 12 and ConfigBinder 12.
        List clickConfigEntries = Collections.emptyList();
        List clickConfigCollections = new ArrayList<>(2);
        clickConfigCollections.add(clickTransformerCase12);
        clickConfigCollections.add(configBinderCase12);
        ProviderSet clickConfigSet = new ProviderSet(clickConfigEntries, clickConfigCollections);
        this.clickConfigSetProvider = Providers.memoize(new SetProvider(clickConfigSet, 13));
        this.configBinderCase0 = new ConfigBinder(configModule, 0);
        this.settingsCase23 = new SettingsImpl(23);
        this.configBinderCase3 = new ConfigBinder(configModule, 3);
        ConfigBinder configBinderCase8 = new ConfigBinder(configModule, 8);
        // No entries and a single collection, ConfigBinder 8.
        List binderEntries = Collections.emptyList();
        List binderCollections = new ArrayList<>(1);
        binderCollections.add(configBinderCase8);
        ProviderSet binderSet = new ProviderSet(binderEntries, binderCollections);
        this.configBinderSetProvider = Providers.memoize(new SetProvider(binderSet, 7));
        this.settingsCase21 = new SettingsImpl(21);
        this.settingsCase20 = new SettingsImpl(20);
    }

    /**
     * Reads requestComponentProvider and casts the result. A ClassCastException is raised here if
     * the factory yields another type.
     */
    @Override
    public final RequestComponent requestComponent() {
        return (RequestComponent) this.requestComponentProvider.get();
    }

    /**
     * Reads listenerRegistryProvider, the configModule and registry-set Combiner, and casts the
     * result to ListenerRegistry.
     */
    @Override
    public final ListenerRegistry listenerRegistry() {
        return (ListenerRegistry) this.listenerRegistryProvider.get();
    }

    /**
     * Returns configModule.adConfig directly on each call, without going through any provider.
     */
    @Override
    public final AdConfig adConfig() {
        return this.configModule.adConfig;
    }

    /**
     * Reads the same environment provider that the router, pipeline and other consumers were
     * given.
     */
    @Override
    public final Environment environment() {
        return (Environment) this.environmentProvider.get();
    }

    /**
     * The module field is cast, which throws ClassCastException on a value of another type, and
     * passed through Checks.notNull before it is returned.
     */
    @Override
    public final SessionInfo sessionInfo() {
        SessionInfo sessionInfo = (SessionInfo) this.sessionModule.sessionInfo;
        Checks.notNull(sessionInfo);
        return sessionInfo;
    }
}
