/*
 * Wires the object graph of one ad component. The constructor turns a PageConfig, the host, the
 * adapter and two input objects into a chain of factories and providers, and each one is built
 * from providers created before it. Most providers are wrapped with Memoizer.memoize, and the same
 * provider object is often handed to several later factories, so changing one can reach many
 * consumers. Listener groups are gathered into ProviderSet and ProviderMap objects. These feed the
 * event router, the session factory and finally the load coordinator. The interface methods at the
 * bottom only read finished providers or fields, so they are meant to be called after the
 * constructor returns.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds and holds the dependency providers of one ad component.
 */
public final class AdComponent implements AdComponentGraph {
    /**
     * Set by a field initializer, which runs before the constructor body, so it already holds this
     * component when selfInstance is created near the end of the constructor.
     */
    public final AdComponent self = this;
    public final PageConfig pageConfig;
    public final AdAdapter adapter;
    public final AdHost host;
    /**
     * AdapterFactory over the adapter. It is passed to the request, channel, mediation, session
     * and load coordinator factories, so it has to be assigned before all of them.
     */
    public final AdapterFactory loader;
    public final DependencyProvider adViewProvider;
    public final DependencyProvider primaryProvider;
    public final DependencyProvider adRequestProvider;
    public final RequestFactory sessionBuilder;
    public final ContextFactory contextBinding;
    public final DependencyProvider secondaryProvider;
    public final DependencyProvider bundleProvider;
    public final DependencyProvider listProvider;
    public final DependencyProvider rewardProvider;
    public final DependencyProvider stateProvider;
    public final PairFactory pipeline;
    public final DependencyProvider adStateProvider;
    public final DependencyProvider consentProvider;
    public final PairFactory settingsPipeline;
    public final DependencyProvider signalProvider;
    public final DependencyProvider hostPresenter;
    public final DependencyProvider viewStateProvider;
    public final SingleFactory viewProvider;
    public final InstanceProvider contextProvider;
    public final DependencyProvider loaderProvider;
    public final DependencyProvider bannerProvider;
    public final DependencyProvider interstitialProvider;
    public final DependencyProvider nativeProvider;
    public final DependencyProvider videoProvider;
    public final WrappingFactory openProvider;
    public final HostFactory hostHandler;
    public final DependencyProvider channelProvider;
    public final WrappingFactory channelWrapper;
    public final WrappingFactory renderStateProvider;
    public final DependencyProvider closeProvider;
    public final DependencyProvider sdkProvider;
    public final DependencyProvider cacheProvider;
    public final ForwardingFactory mediationAdapter;
    public final CompositeFactory mediationTask;
    public final QuadFactory mediationConfig;
    public final RouteFactory mediationRouter;
    public final BinaryFactory mediationPolicy;
    public final StoreFactory mediationStore;
    public final SingleFactory mediationFactory;
    public final WrappingFactory mediationSet;
    public final ChainFactory mediationChain;
    public final ContextFactory mediationPresenter;
    public final GateFactory mediationGate;
    public final InputFactory mediationLoader;
    public final TripleFactory mediationSession;
    public final ContextFactory mediationSink;
    public final WrappingFactory mediationCache;
    public final ContextPairFactory mediationTimer;
    public final ContextFactory mediationContext;
    public final IndexedFactory mediationMarker;
    public final BinaryFactory mediationBinder;
    public final IndexedFactory mediationFlag;
    public final SingleFactory browserFactory;
    public final SingleFactory listenerFactory;
    public final RequestFactory mediationRequest;
    public final ContextFactory mediationExtras;
    public final AssemblyFactory assembly;
    public final DependencyProvider assembledProvider;
    public final DependencyProvider eventRouterProvider;
    public final DependencyProvider hostAssembly;
    public final DependencyProvider groupProvider;
    public final SessionFactory sessionFactory;
    public final DependencyProvider combinedListeners;
    public final InstanceProvider absentInstance;
    public final PairFactory compositePipeline;
    public final DependencyProvider loadCoordinatorProvider;
    public final WrappingFactory rewardWrapperNine;
    public final ConstantFactory constantEighteen;
    public final SourceFactory cacheSourceTwentyFour;
    public final WrappingFactory rewardWrapperSeven;
    public final HostFactory hostFactoryFive;
    public final SourceFactory cacheSourceTwentyThree;
    public final DependencyProvider loaderForwarder;
    public final WrappingFactory rewardWrapperThirteen;
    public final HostFactory hostFactoryOne;
    public final SourceFactory cacheSourceTwentyFive;
    public final DependencyProvider loaderWrapperOne;
    public final WrappingFactory rewardWrapperFourteen;
    public final HostFactory hostFactoryFour;
    public final HostFactory hostFactoryTen;
    public final ConstantFactory constantTwentyTwo;
    public final HostFactory hostFactoryThirteen;
    public final DependencyProvider cacheSourceTwentySix;
    public final DependencyProvider loaderWrapperThree;
    public final DependencyProvider videoCombination;
    public final WrappingFactory rewardWrapperTen;
    public final HostFactory hostFactorySix;
    public final ConstantFactory constantNineteen;
    public final DependencyProvider assembledWrapper;
    public final HostFactory hostFactoryNine;
    public final DependencyProvider rewardListeners;
    public final HostFactory hostFactoryZero;
    public final ConstantFactory constantTwentyThree;
    public final HostFactory hostFactoryThree;
    public final DependencyProvider hostListeners;
    public final ConstantFactory constantTwentyOne;
    public final ConstantFactory constantTwenty;

    /**
     * Builds the graph in dependency order. A blank final field cannot be read before it is
     * assigned, and a local must be declared before use, so moving a line above a provider it
     * takes fails to compile. The arguments are not checked: a null pageConfig first fails with
     * NullPointerException when pageConfig.timing is read for adViewProvider.
     */
    public AdComponent(PageConfig pageConfig, AdHost host, AdAdapter adapter, PrimaryInput primaryInput, SecondaryInput secondaryInput) {
        this.pageConfig = pageConfig;
        this.adapter = adapter;
        this.host = host;
        this.loader = new AdapterFactory(adapter, 2);
        this.adViewProvider = Memoizer.memoize(new SingleFactory(pageConfig.timing, 11));
        this.primaryProvider = Memoizer.memoize(SharedFactories.primary);
        // One shared factory reused by adRequestProvider, sessionBuilder, requestDefaultsSet,
        // mediationRequest, sessionChannel and executorFactory, so replacing it here changes all
        // six.
        ConstantFactory requestDefaults = DefaultFactories.request;
        this.adRequestProvider = Memoizer.memoize(new MultiFactory(pageConfig.storage, pageConfig.preferences, this.loader, this.primaryProvider, requestDefaults));
        this.sessionBuilder = new RequestFactory(pageConfig.scheduler, pageConfig.context, pageConfig.configuration, this.loader, requestDefaults, this.adViewProvider, this.adRequestProvider);
        this.contextBinding = new ContextFactory(pageConfig.context, 7);
        this.secondaryProvider = Memoizer.memoize(CommonFactories.secondary);
        this.bundleProvider = Memoizer.memoize(new MultiFactory(pageConfig.context, this.contextBinding, pageConfig.configuration, BaseFactories.bundle, this.secondaryProvider));
        DependencyProvider signalsStage = Memoizer.memoize(SharedFactories.signalsStage);
        DependencyProvider rendererStage = Memoizer.memoize(CommonFactories.rendererStage);
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER in the ProviderMap
        // built from it. The expected size of 2 matches the two puts.
        LinkedHashMap stageMap = LinkedMaps.withExpectedSize(2);
        stageMap.put(RenderPhase.SIGNALS, signalsStage);
        stageMap.put(RenderPhase.RENDERER, rendererStage);
        ProviderMap stages = new ProviderMap(stageMap);
        PairFactory stagePipeline = new PairFactory(this.bundleProvider, stages, 12);
        DependencyProvider stageProvider = Memoizer.memoize(new ChainFactory(stagePipeline, 15));
        // ProviderSet takes two lists. Here the second one is Collections.emptyList(), which is
        // immutable, so adding to it throws UnsupportedOperationException; it has to become an
        // ArrayList first. The same holds for the other emptyList arguments below.
        List defaultListenerList = new ArrayList<>(2);
        List defaultListenerSets = Collections.emptyList();
        defaultListenerList.add(BaseFactories.bundleListener);
        defaultListenerList.add(DefaultFactories.requestListener);
        ProviderSet defaultListeners = new ProviderSet(defaultListenerList, defaultListenerSets);
        DependencyProvider requestListeners = Memoizer.memoize(new TripleFactory(this.adRequestProvider, defaultListeners, pageConfig.dispatcher, 9));
        List signalListenerList = new ArrayList<>(1);
        List signalListenerSets = Collections.emptyList();
        signalListenerList.add(BaseFactories.signalListener);
        ProviderSet signalListeners = new ProviderSet(signalListenerList, signalListenerSets);
        // listProvider wraps secondaryProvider and is shared by signalListenerProvider and
        // nativeProvider.
        this.listProvider = Memoizer.memoize(new WrappingFactory(this.secondaryProvider, 21));
        DependencyProvider signalListenerProvider = Memoizer.memoize(new PairFactory(signalListeners, this.listProvider, 17));
        // Merges the request listeners, which rest on adRequestProvider and the two default
        // listeners, with the signal listeners, which rest on listProvider.
        DependencyProvider mergedListeners = Memoizer.memoize(new CombineFactory(requestListeners, signalListenerProvider, 26));
        this.rewardProvider = Memoizer.memoize(new LinkFactory(pageConfig.cache, pageConfig.scheduler, 2));
        WrappingFactory rewardWrapper = new WrappingFactory(this.rewardProvider, 15);
        this.stateProvider = Memoizer.memoize(DefaultFactories.state);
        ContextFactory serializerBinding = new ContextFactory(pageConfig.context, 10);
        // this.pipeline is reused twice: inside flaggedPipeline here, and again in assemblyFactory
        // next to the assembly.
        this.pipeline = new PairFactory(serializerBinding, pageConfig.serializer, 18);
        PairFactory flaggedPipeline = new PairFactory(this.pipeline, pageConfig.flags, 20);
        PairFactory statePipeline = new PairFactory(this.stateProvider, flaggedPipeline, 21);
        DependencyProvider stateListeners = Memoizer.memoize(new ChainFactory(statePipeline, 17));
        // The two lists are filled interleaved, but only the order within each list matters.
        // adStateList ends as [mergedListeners, stateListeners] and adStateSets as [stageProvider,
        // rewardWrapper].
        List adStateList = new ArrayList<>(2);
        List adStateSets = new ArrayList<>(2);
        adStateSets.add(stageProvider);
        adStateList.add(mergedListeners);
        adStateSets.add(rewardWrapper);
        adStateList.add(stateListeners);
        ProviderSet adStateListeners = new ProviderSet(adStateList, adStateSets);
        ListenerSetFactory adStateSetFactory = new ListenerSetFactory(adStateListeners, 21);
        // adStateProvider is consumed by sdkProvider, the assembly, sessionFactory and the load
        // coordinator, so it has to exist before any of them.
        this.adStateProvider = Memoizer.memoize(new PairFactory(pageConfig.executor, adStateSetFactory, 26));
        ChainFactory npaSetting = new ChainFactory(pageConfig.measurement, 0);
        // Holds a single key, "setAppMeasurementNPA". settingsPipeline later pairs it with the
        // eight-entry adSettings map.
        LinkedHashMap measurementMap = LinkedMaps.withExpectedSize(1);
        measurementMap.put("setAppMeasurementNPA", npaSetting);
        ProviderMap measurementSettings = new ProviderMap(measurementMap);
        // consentProvider pairs the adapter with the page context. It is passed to eleven later
        // factory constructions, among them cookieSetting, renderStateProvider, closeProvider,
        // sdkProvider, hostAssembly and the app open renderer.
        this.consentProvider = Memoizer.memoize(new PairFactory(adapter, pageConfig.context, 3));
        SourceFactory cookieSetting = new SourceFactory(this.consentProvider, 10);
        SourceFactory renderInBrowserSetting = new SourceFactory(pageConfig.renderInBrowser, 9);
        // Of the eight settings entries, only this one is wrapped with Memoizer.memoize. The rest
        // are stored as bare factories.
        DependencyProvider contentUrlSetting = Memoizer.memoize(new SettingFactory(pageConfig.flags, 0));
        SettingFactory contentVerticalSetting = new SettingFactory(pageConfig.flags, 1);
        ContextFactory consentConfigSetting = new ContextFactory(pageConfig.context, 4);
        SourceFactory inspectorGestureSetting = new SourceFactory(pageConfig.debugSettings, 7);
        SourceFactory testModeSetting = new SourceFactory(pageConfig.debugSettings, 11);
        SourceFactory policyViolationsSetting = new SourceFactory(pageConfig.debugSettings, 8);
        // The capacity of 8 matches the eight put calls below. Keys are plain strings, and
        // buildMap turns the collected entries into the adSettings ProviderMap.
        ProviderCollectionBuilder settingsBuilder = new ProviderCollectionBuilder(8);
        settingsBuilder.put("setCookie", cookieSetting);
        settingsBuilder.put("setRenderInBrowser", renderInBrowserSetting);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlSetting);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalSetting);
        settingsBuilder.put("setAppMeasurementConsentConfig", consentConfigSetting);
        settingsBuilder.put("setInspectorGesture", inspectorGestureSetting);
        settingsBuilder.put("setTestMode", testModeSetting);
        settingsBuilder.put("setPolicyViolations", policyViolationsSetting);
        ProviderMap adSettings = settingsBuilder.buildMap();
        // settingsPipeline is not used by any other provider here. Its only consumer is the load
        // coordinator.
        this.settingsPipeline = new PairFactory(measurementSettings, adSettings, 1);
        SignalFactory signalSource = new SignalFactory(pageConfig.signals, pageConfig.timeline, pageConfig.environment, pageConfig.resources, 1);
        // signalProvider wraps primaryProvider and is shared by hostPresenter, sessionFactory and
        // the load coordinator.
        this.signalProvider = Memoizer.memoize(new WrappingFactory(this.primaryProvider, 24));
        this.hostPresenter = Memoizer.memoize(new MultiFactory(host, pageConfig.dispatcher, signalSource, this.signalProvider, pageConfig.tasks, 2));
        this.viewStateProvider = Memoizer.memoize(new PairFactory(pageConfig.context, pageConfig.preferences, 25));
        this.viewProvider = new SingleFactory(this.viewStateProvider, 7);
        // Wraps the primaryInput argument. loaderProvider and mediationLoader both read it through
        // this one InstanceProvider.
        this.contextProvider = InstanceProvider.of(primaryInput);
        // loaderProvider links bundleProvider with contextProvider. bannerProvider,
        // loaderForwarder and every loaderWrapper provider below are built on it.
        this.loaderProvider = Memoizer.memoize(new LinkFactory(this.bundleProvider, this.contextProvider, 1));
        this.bannerProvider = Memoizer.memoize(new WrappingFactory(this.loaderProvider, 0));
        this.interstitialProvider = Memoizer.memoize(new CombineFactory(this.adRequestProvider, pageConfig.storage, 22));
        this.nativeProvider = Memoizer.memoize(new TripleFactory(this.listProvider, pageConfig.resources, pageConfig.preferences, 11));
        // Combines interstitialProvider and nativeProvider. The same pair is combined again with
        // 23 and 25 further down, which yields separate memoized providers rather than this one.
        this.videoProvider = Memoizer.memoize(new CombineFactory(this.interstitialProvider, this.nativeProvider, 24));
        this.openProvider = new WrappingFactory(this.rewardProvider, 8);
        this.hostHandler = new HostFactory(host, 2);
        this.channelProvider = Memoizer.memoize(new ChannelFactory(pageConfig.debugSettings, this.loader, this.primaryProvider, 0));
        this.channelWrapper = new WrappingFactory(this.channelProvider, 18);
        this.renderStateProvider = new WrappingFactory(this.consentProvider, 19);
        // closeProvider gates consentProvider with renderStateProvider. mediationGate then gates
        // renderStateProvider with closeProvider, so both gates end up resting on consentProvider.
        this.closeProvider = Memoizer.memoize(new GateFactory(this.consentProvider, this.renderStateProvider));
        this.sdkProvider = Memoizer.memoize(new CombineFactory(this.adStateProvider, this.consentProvider, 29));
        DependencyProvider dispatchChain = Memoizer.memoize(new TripleFactory(pageConfig.dispatcher, pageConfig.preferences, this.loader, 2));
        // cacheProvider combines the dispatcher with dispatchChain, which is itself built from
        // that same dispatcher. mediationAdapter, mediationTask and each cacheSource factory read
        // from it.
        this.cacheProvider = Memoizer.memoize(new CombineFactory(pageConfig.dispatcher, dispatchChain, 6));
        // mediationAdapter is used twice: inside mediationTask here, and as the third argument of
        // hostAssembly.
        this.mediationAdapter = new ForwardingFactory(this.cacheProvider, 9);
        this.mediationTask = new CompositeFactory(this.mediationAdapter, pageConfig.timers, this.cacheProvider, this.viewStateProvider, this.loader, this.adRequestProvider, 7);
        this.mediationConfig = new QuadFactory(pageConfig.registry, this.loader, pageConfig.context, pageConfig.listeners, 16);
        this.mediationRouter = new RouteFactory(pageConfig.dispatcher, this.loader);
        List requestList = new ArrayList<>(1);
        List requestSets = Collections.emptyList();
        requestList.add(requestDefaults);
        ProviderSet requestDefaultsSet = new ProviderSet(requestList, requestSets);
        this.mediationPolicy = new BinaryFactory(pageConfig.context, requestDefaultsSet, 5);
        this.mediationStore = new StoreFactory(pageConfig.metrics, pageConfig.queue, pageConfig.lifecycle, 1);
        this.mediationFactory = new SingleFactory(this.consentProvider, 2);
        this.mediationSet = new WrappingFactory(requestDefaultsSet, 29);
        AdapterFactory adapterDefaults = new AdapterFactory(adapter, 0);
        this.mediationChain = new ChainFactory(adapterDefaults, 18);
        this.mediationPresenter = new ContextFactory(pageConfig.context, 15);
        this.mediationGate = new GateFactory(this.renderStateProvider, this.closeProvider);
        this.mediationLoader = new InputFactory(this.contextProvider, 3);
        this.mediationSession = new TripleFactory(this.loader, pageConfig.configuration, pageConfig.preferences, 13);
        this.mediationSink = new ContextFactory(pageConfig.context, 13);
        DependencyProvider viewBinding = Memoizer.memoize(new BinaryFactory(pageConfig.views, pageConfig.context, 3));
        this.mediationCache = new WrappingFactory(viewBinding, 28);
        this.mediationTimer = new ContextPairFactory(pageConfig.context, pageConfig.configuration, 1);
        this.mediationContext = new ContextFactory(pageConfig.context, 18);
        this.mediationMarker = new IndexedFactory(23);
        this.mediationBinder = new BinaryFactory(pageConfig.reporter, pageConfig.context, 6);
        this.mediationFlag = new IndexedFactory(22);
        this.browserFactory = new SingleFactory(pageConfig.renderInBrowser, 4);
        this.listenerFactory = new SingleFactory(pageConfig.listeners, 0);
        DependencyProvider metricsWrapper = Memoizer.memoize(new WrappingFactory(pageConfig.metrics, 26));
        this.mediationRequest = new RequestFactory(pageConfig.executor, requestDefaults, pageConfig.monitor, this.consentProvider, this.loader, metricsWrapper, pageConfig.metrics);
        this.mediationExtras = new ContextFactory(pageConfig.context, 16);
        InstanceProvider secondaryInstance = InstanceProvider.of(secondaryInput);
        InputFactory secondaryFactory = new InputFactory(secondaryInstance, 2);
        MixFactory mixFactory = new MixFactory(this.secondaryProvider, this.primaryProvider, 1);
        ChannelFactory sessionChannel = new ChannelFactory(pageConfig.sessionStore, this.loader, requestDefaults, 1);
        SingleFactory debugFactory = new SingleFactory(pageConfig.debugSettings, 3);
        MultiFactory executorFactory = new MultiFactory(pageConfig.executor, requestDefaults, this.consentProvider, this.loader, pageConfig.scheduler, 12);
        HandlerFactory loaderHandler = new HandlerFactory(this.loader, 3);
        GroupFactory listenerGroup = new GroupFactory(pageConfig.context, pageConfig.listeners, pageConfig.executor, 1);
        RouteFactory eventRoute = new RouteFactory(this.loader, pageConfig.events);
        ContextFactory contextExtras = new ContextFactory(pageConfig.context, 12);
        // The first count, 34, matches the 34 add calls that follow. Two of those entries come
        // straight from pageConfig (registry and extras) instead of from a factory built here.
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(34, 0);
        setBuilder.add(this.mediationTask);
        setBuilder.add(this.mediationConfig);
        setBuilder.add(this.mediationRouter);
        setBuilder.add(this.mediationPolicy);
        setBuilder.add(this.mediationStore);
        setBuilder.add(this.mediationFactory);
        setBuilder.add(this.mediationSet);
        setBuilder.add(this.mediationChain);
        setBuilder.add(this.mediationPresenter);
        setBuilder.add(this.mediationGate);
        setBuilder.add(this.mediationLoader);
        setBuilder.add(this.mediationSession);
        setBuilder.add(this.mediationSink);
        setBuilder.add(this.mediationCache);
        setBuilder.add(this.mediationTimer);
        setBuilder.add(this.pageConfig.registry);
        setBuilder.add(this.mediationContext);
        setBuilder.add(this.pageConfig.extras);
        setBuilder.add(this.mediationMarker);
        setBuilder.add(this.mediationBinder);
        setBuilder.add(this.mediationFlag);
        setBuilder.add(this.browserFactory);
        setBuilder.add(this.listenerFactory);
        setBuilder.add(this.mediationRequest);
        setBuilder.add(this.mediationExtras);
        setBuilder.add(secondaryFactory);
        setBuilder.add(mixFactory);
        setBuilder.add(sessionChannel);
        setBuilder.add(debugFactory);
        setBuilder.add(executorFactory);
        setBuilder.add(loaderHandler);
        setBuilder.add(listenerGroup);
        setBuilder.add(eventRoute);
        setBuilder.add(contextExtras);
        ProviderSet mediationFactories = setBuilder.build();
        // mediationBundle is the last argument of the assembly, so the whole mediation set reaches
        // the load coordinator through the assembly.
        QuadFactory mediationBundle = new QuadFactory(pageConfig.context, mediationFactories, this.adViewProvider, pageConfig.environment, 17);
        // The assembly is used both inside assemblyFactory and directly by the load coordinator,
        // so any change to its arguments reaches both paths.
        this.assembly = new AssemblyFactory(this.adStateProvider, pageConfig.configuration, this.renderStateProvider, this.contextBinding, this.closeProvider, this.sdkProvider, pageConfig.flags, this.secondaryProvider, mediationBundle);
        MultiFactory assemblyFactory = new MultiFactory(pageConfig.context, this.assembly, this.stateProvider, this.pipeline, pageConfig.flags, 9);
        this.assembledProvider = Memoizer.memoize(new PairFactory(assemblyFactory, pageConfig.flags, 19));
        DependencyProvider assembledListener = Memoizer.memoize(new WrappingFactory(this.assembledProvider, 22));
        // routerList ends as [viewProvider, bannerProvider, videoProvider, channelWrapper,
        // assembledListener] and routerSets as [openProvider, hostHandler]. The capacities 5 and 2
        // match these counts.
        List routerList = new ArrayList<>(5);
        List routerSets = new ArrayList<>(2);
        routerList.add(this.viewProvider);
        routerList.add(this.bannerProvider);
        routerList.add(this.videoProvider);
        routerSets.add(this.openProvider);
        routerSets.add(this.hostHandler);
        routerList.add(this.channelWrapper);
        routerList.add(assembledListener);
        ProviderSet routerListeners = new ProviderSet(routerList, routerSets);
        // eventRouterProvider is returned by eventRouter() and is also passed into sessionFactory.
        this.eventRouterProvider = Memoizer.memoize(new PairFactory(host, routerListeners, 5));
        AdapterFactory adapterBinding = new AdapterFactory(adapter, 1);
        DependencyProvider hostStateProvider = Memoizer.memoize(BaseFactories.hostState);
        this.hostAssembly = Memoizer.memoize(new AssemblyFactory(this.hostPresenter, pageConfig.configuration, this.mediationAdapter, pageConfig.timers, this.consentProvider, adapterBinding, hostStateProvider, pageConfig.dispatcher, pageConfig.views));
        // this.self is already set here, because field initializers run first. Fields assigned
        // after this line, such as sessionFactory and loadCoordinatorProvider, are still null
        // while the constructor is running.
        InstanceProvider selfInstance = InstanceProvider.ofNullable(this.self);
        this.groupProvider = Memoizer.memoize(new GroupFactory(pageConfig.context, pageConfig.executor, this.adViewProvider, 0));
        ChainFactory workflowChain = new ChainFactory(pageConfig.workflow, 6);
        DependencyProvider appOpenComposite = Memoizer.memoize(new CompositeFactory(this.consentProvider, pageConfig.views, this.groupProvider, pageConfig.configuration, this.bundleProvider, workflowChain));
        AppOpenRendererFactory appOpenRenderer = new AppOpenRendererFactory(selfInstance, this.consentProvider, pageConfig.logger, appOpenComposite);
        LinkedHashMap rendererMap = LinkedMaps.withExpectedSize(1);
        // The renderer map holds a single key, "FirstPartyRendererAppOpen". It maps to the
        // renderer built from selfInstance and appOpenComposite.
        rendererMap.put("FirstPartyRendererAppOpen", appOpenRenderer);
        ProviderMap renderers = new ProviderMap(rendererMap);
        DependencyProvider rendererProvider = Memoizer.memoize(new ChainFactory(renderers, 5));
        // sessionFactory gathers ten providers, including eventRouterProvider, hostAssembly and
        // rendererProvider, so it must stay below all three.
        this.sessionFactory = new SessionFactory(pageConfig.context, this.adStateProvider, this.hostPresenter, this.eventRouterProvider, this.hostAssembly, pageConfig.tasks, rendererProvider, pageConfig.executor, this.signalProvider, this.adViewProvider);
        SourceFactory cacheSource = new SourceFactory(this.cacheProvider, 28);
        DependencyProvider loaderWrapper = Memoizer.memoize(new WrappingFactory(this.loaderProvider, 2));
        List combinedList = new ArrayList<>(2);
        List combinedSets = Collections.emptyList();
        combinedList.add(cacheSource);
        combinedList.add(loaderWrapper);
        ProviderSet combinedSet = new ProviderSet(combinedList, combinedSets);
        // Groups cacheSource (built with 28) and loaderWrapper (built with 2) in a ProviderSet
        // whose second list is empty. The result goes only to the load coordinator.
        this.combinedListeners = Memoizer.memoize(new ListenerSetFactory(combinedSet, 14));
        this.absentInstance = InstanceProvider.ABSENT;
        ContextFactory inputContext = new ContextFactory(pageConfig.context, 9);
        // pageComposite is shared: compositePipeline pairs it with inputContext, and
        // consentPipeline pairs it with consentWrapper.
        CompositeFactory pageComposite = new CompositeFactory(pageConfig.context, pageConfig.logger, pageConfig.inputs, pageConfig.bindings, pageConfig.tracker, pageConfig.timing, 5);
        this.compositePipeline = new PairFactory(inputContext, pageComposite, 16);
        WrappingFactory consentWrapper = new WrappingFactory(this.consentProvider, 20);
        PairFactory consentPipeline = new PairFactory(consentWrapper, pageComposite, 14);
        CompositeFactory executorComposite = new CompositeFactory(pageConfig.context, this.loader, consentPipeline, pageConfig.executor, this.stateProvider, this.adViewProvider);
        // The builder receives exactly one factory, executorComposite, before buildSet is called.
        ProviderCollectionBuilder compositeBuilder = SingleProviderSet.builder();
        compositeBuilder.add(executorComposite);
        SingleProviderSet composites = compositeBuilder.buildSet();
        SourceFactory cacheSourceTwentySeven = new SourceFactory(this.cacheProvider, 27);
        DependencyProvider loaderWrapperFour = Memoizer.memoize(new WrappingFactory(this.loaderProvider, 4));
        DependencyProvider queueComposite = Memoizer.memoize(new CompositeFactory(pageConfig.context, this.loader, pageConfig.configuration, pageConfig.flags, pageConfig.queue, pageConfig.timing));
        DependencyProvider queueForwarder = Memoizer.memoize(new ForwardingFactory(queueComposite, 8));
        DependencyProvider videoCombinationTwentyThree = Memoizer.memoize(new CombineFactory(this.interstitialProvider, this.nativeProvider, 23));
        WrappingFactory rewardWrapperEleven = new WrappingFactory(this.rewardProvider, 11);
        HostFactory hostFactoryEleven = new HostFactory(host, 11);
        WrappingFactory channelWrapperSeventeen = new WrappingFactory(this.channelProvider, 17);
        BinaryFactory reporterBinding = new BinaryFactory(pageConfig.context, pageConfig.reporter, 4);
        DependencyProvider reporterChain = Memoizer.memoize(new ChainFactory(reporterBinding, 16));
        // loadList ends as [cacheSourceTwentySeven, loaderWrapperFour, queueForwarder,
        // videoCombinationTwentyThree, channelWrapperSeventeen, reporterChain] and loadSets as
        // [rewardWrapperEleven, hostFactoryEleven]. The capacities 6 and 2 match these counts.
        List loadList = new ArrayList<>(6);
        List loadSets = new ArrayList<>(2);
        loadList.add(cacheSourceTwentySeven);
        loadList.add(loaderWrapperFour);
        loadList.add(queueForwarder);
        loadList.add(videoCombinationTwentyThree);
        loadSets.add(rewardWrapperEleven);
        loadSets.add(hostFactoryEleven);
        loadList.add(channelWrapperSeventeen);
        loadList.add(reporterChain);
        ProviderSet loadListeners = new ProviderSet(loadList, loadSets);
        ListenerSetFactory loadListenerFactory = new ListenerSetFactory(loadListeners, 10);
        // loadPipeline becomes the tenth of the load coordinator's eleven arguments.
        PairFactory loadPipeline = new PairFactory(composites, loadListenerFactory, 15);
        // Built last among the wired providers because it takes eleven of them, from
        // sessionBuilder to signalProvider. loadCoordinator() returns whatever this provider
        // yields.
        this.loadCoordinatorProvider = Memoizer.memoize(new LoadCoordinatorFactory(this.sessionBuilder, this.loader, this.adStateProvider, this.settingsPipeline, this.sessionFactory, this.combinedListeners, this.absentInstance, this.compositePipeline, this.assembly, loadPipeline, this.signalProvider));
        // rewards and cache are aliases of rewardProvider and cacheProvider. So rewardWrapperNine
        // and rewardWrapperThirteen wrap the same provider, and so do cacheSourceTwentyFour and
        // cacheSourceTwentyFive.
        DependencyProvider rewards = this.rewardProvider;
        this.rewardWrapperNine = new WrappingFactory(rewards, 9);
        this.constantEighteen = new ConstantFactory(18);
        DependencyProvider cache = this.cacheProvider;
        this.cacheSourceTwentyFour = new SourceFactory(cache, 24);
        this.rewardWrapperSeven = new WrappingFactory(rewards, 7);
        this.hostFactoryFive = new HostFactory(host, 5);
        this.cacheSourceTwentyThree = new SourceFactory(cache, 23);
        this.loaderForwarder = Memoizer.memoize(new ForwardingFactory(this.loaderProvider, 29));
        this.rewardWrapperThirteen = new WrappingFactory(this.rewardProvider, 13);
        this.hostFactoryOne = new HostFactory(host, 1);
        this.cacheSourceTwentyFive = new SourceFactory(this.cacheProvider, 25);
        this.loaderWrapperOne = Memoizer.memoize(new WrappingFactory(this.loaderProvider, 1));
        this.rewardWrapperFourteen = new WrappingFactory(this.rewardProvider, 14);
        this.hostFactoryFour = new HostFactory(host, 4);
        this.hostFactoryTen = new HostFactory(host, 10);
        this.constantTwentyTwo = new ConstantFactory(22);
        this.hostFactoryThirteen = new HostFactory(host, 13);
        this.cacheSourceTwentySix = Memoizer.memoize(new SourceFactory(this.cacheProvider, 26));
        this.loaderWrapperThree = Memoizer.memoize(new WrappingFactory(this.loaderProvider, 3));
        this.videoCombination = Memoizer.memoize(new CombineFactory(this.interstitialProvider, this.nativeProvider, 25));
        this.rewardWrapperTen = new WrappingFactory(this.rewardProvider, 10);
        this.hostFactorySix = new HostFactory(host, 6);
        this.constantNineteen = new ConstantFactory(19);
        this.assembledWrapper = Memoizer.memoize(new WrappingFactory(this.assembledProvider, 23));
        this.hostFactoryNine = new HostFactory(host, 9);
        WrappingFactory rewardWrapperTwelve = new WrappingFactory(this.rewardProvider, 12);
        HostFactory hostFactoryTwelve = new HostFactory(host, 12);
        // rewardListeners uses an empty first list and two set entries, rewardWrapperTwelve and
        // hostFactoryTwelve.
        List rewardList = Collections.emptyList();
        List rewardSets = new ArrayList<>(2);
        rewardSets.add(rewardWrapperTwelve);
        rewardSets.add(hostFactoryTwelve);
        ProviderSet rewardSet = new ProviderSet(rewardList, rewardSets);
        this.rewardListeners = Memoizer.memoize(new ListenerSetFactory(rewardSet, 13));
        this.hostFactoryZero = new HostFactory(host, 0);
        this.constantTwentyThree = new ConstantFactory(23);
        this.hostFactoryThree = new HostFactory(host, 3);
        HostFactory hostFactoryEight = new HostFactory(host, 8);
        // hostListeners uses an empty first list and a single set entry, hostFactoryEight.
        List hostList = Collections.emptyList();
        List hostSets = new ArrayList<>(1);
        hostSets.add(hostFactoryEight);
        ProviderSet hostSet = new ProviderSet(hostList, hostSets);
        this.hostListeners = Memoizer.memoize(new ListenerSetFactory(hostSet, 7));
        this.constantTwentyOne = new ConstantFactory(21);
        this.constantTwenty = new ConstantFactory(20);
    }

    @Override
    public final LoadCoordinator loadCoordinator() {
        // Casts whatever the memoized provider returns. A different type fails here with
        // ClassCastException.
        return (LoadCoordinator) loadCoordinatorProvider.get();
    }

    @Override
    public final EventRouter eventRouter() {
        return (EventRouter) eventRouterProvider.get();
    }

    @Override
    public final HostState hostState() {
        // Reads the host field directly and does not go through any provider.
        return host.state;
    }

    @Override
    public final AdViewHolder adViewHolder() {
        return (AdViewHolder) adViewProvider.get();
    }

    @Override
    public final AdapterHandle adapterHandle() {
        // The handle is read from the adapter at each call and passed through
        // NullChecks.checkNotNull before it is returned.
        AdapterHandle handle = (AdapterHandle) adapter.handle;
        NullChecks.checkNotNull(handle);
        return handle;
    }
}
