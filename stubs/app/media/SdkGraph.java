package app.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/*
 * Stand-in declarations for the dependency-injection plumbing of the Mobile Ads SDK that its
 * copied object graphs in app.media (AppComponent, AppComponent2, AppComponentImpl, AdComponent
 * and their factories) are built from. The stand-in SDK never builds those graphs (its loads
 * answer "no ad" before any graph would be needed), so they only have to compile: one provider
 * type, one factory base that keeps its dependencies, and the set, map and memo helpers.
 * Every factory name of the graphs is the same factory; get() has nothing to build and answers
 * null.
 */

/** A provider of one dependency. */
interface DependencyProvider {
    Object get();
}

interface ObjectProvider extends DependencyProvider {
}

interface Provider extends DependencyProvider {
}

interface SingletonProvider extends DependencyProvider {
}

/** A provider of a fixed instance. */
interface InstanceProvider extends DependencyProvider {
    GraphFactory ABSENT = new GraphFactory();

    /**
     * A null instance is kept without complaint and get() answers null, whereas Dagger's
     * InstanceFactory.create rejects null and its get() returns the instance it was given.
     */
    static GraphFactory of(Object instance) {
        return new GraphFactory(instance);
    }

    static GraphFactory ofNullable(Object instance) {
        return new GraphFactory(instance);
    }

    static GraphFactory wrap(Object instance) {
        return new GraphFactory(instance);
    }
}

/** The factory of every name: keeps its dependencies (and its kind, where it has one). */
class GraphFactory implements ObjectProvider, Provider, SingletonProvider, InstanceProvider, ObjectFactory {
    final Object[] dependencies;

    GraphFactory(Object... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return null;
    }

    /** A provider that asks the wrapped one once and keeps the answer. */
    static GraphFactory cached(Object provider) {
        return new GraphFactory(provider) {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = ((DependencyProvider) provider).get();
                    done = true;
                }
                return value;
            }
        };
    }
}

final class ScopedProviders {
    static GraphFactory cached(Object provider) {
        return GraphFactory.cached(provider);
    }
}

final class ProviderCache {
    static GraphFactory cached(Object provider) {
        return GraphFactory.cached(provider);
    }
}

final class Providers {
    static GraphFactory memoize(Object provider) {
        return GraphFactory.cached(provider);
    }
}

final class Memoizer {
    static GraphFactory memoize(Object provider) {
        return GraphFactory.cached(provider);
    }
}

final class SingleProviders {
    static GraphFactory single(Object provider) {
        return GraphFactory.cached(provider);
    }
}

final class InstanceHolder extends GraphFactory {
    static final InstanceHolder EMPTY = new InstanceHolder(null);

    InstanceHolder(Object instance) {
        super(instance);
    }

    static InstanceHolder of(Object instance) {
        return new InstanceHolder(instance);
    }

    static InstanceHolder ofInstance(Object instance) {
        return new InstanceHolder(instance);
    }
}

final class Instances extends GraphFactory {
    static final Instances NONE = new Instances(null);

    Instances(Object instance) {
        super(instance);
    }

    static Instances of(Object instance) {
        return new Instances(instance);
    }

    static Instances wrap(Object instance) {
        return new Instances(instance);
    }
}

/** Holder of the recursive renderer factory. */
final class Renderers {
    static final class Recursive extends GraphFactory {
        Recursive(Object... dependencies) {
            super(dependencies);
        }
    }
}

/** A set of providers: single ones and providers of collections. */
class ProviderSet extends GraphFactory {
    static final int SIZE_HINT = 0;
    static final int BASE_SIZE = 0;

    ProviderSet(List single, List collections) {
        super(single, collections);
    }
}

class InstanceSet extends ProviderSet {
    InstanceSet(List single) {
        super(single, Collections.emptyList());
    }

    static CollectionBuilder builder() {
        return new CollectionBuilder(1);
    }
}

class ProviderGroup extends ProviderSet {
    ProviderGroup(List single) {
        super(single, Collections.emptyList());
    }

    static CollectionBuilder builder() {
        return new CollectionBuilder(1);
    }
}

class SingleProviderSet extends ProviderSet {
    SingleProviderSet(List single) {
        super(single, Collections.emptyList());
    }

    static ProviderCollectionBuilder builder() {
        return new ProviderCollectionBuilder(1);
    }
}

class ProviderList extends ProviderSet {
    ProviderList(List single) {
        super(single, Collections.emptyList());
    }

    static ProviderMapBuilder builder() {
        return new ProviderMapBuilder(1);
    }
}

/** Builds a ProviderSet from single providers and collection providers. */
class SetBuilder {
    final List single;
    final List collections;

    SetBuilder(int singleSize, int collectionSize) {
        single = new ArrayList(singleSize);
        collections = new ArrayList(collectionSize);
    }

    SetBuilder add(Object provider) {
        single.add(provider);
        return this;
    }

    SetBuilder addAll(Object provider) {
        collections.add(provider);
        return this;
    }

    /**
     * get() on the built set answers null, whereas Dagger's SetFactory calls every single and
     * collection provider and returns their values as one set, rejecting null contributions.
     */
    ProviderSet build() {
        return new ProviderSet(single, collections);
    }
}

class ProviderCollection extends SetBuilder {
    ProviderCollection(int singleSize, int collectionSize) {
        super(singleSize, collectionSize);
    }
}

class Registry extends SetBuilder {
    Registry(int singleSize, int collectionSize) {
        super(singleSize, collectionSize);
    }
}

class ProviderSetBuilder extends SetBuilder {
    ProviderSetBuilder(int singleSize, int collectionSize) {
        super(singleSize, collectionSize);
    }
}

/** A map of keyed providers. */
class ProviderMap extends GraphFactory {
    static final int SIZE_HINT = 0;
    final LinkedHashMap map;

    ProviderMap(LinkedHashMap map) {
        super(map);
        this.map = map;
    }
}

class MapFactory extends ProviderMap {
    static final int BASE_SIZE = 0;

    MapFactory(LinkedHashMap map) {
        super(map);
    }
}

/** Builds maps, sets and lists of providers. */
class MapBuilder {
    final LinkedHashMap map;
    final List list = new ArrayList();

    MapBuilder(int size) {
        map = new LinkedHashMap(size);
    }

    /**
     * Null keys and null providers go into the map as given, whereas Dagger's map factory builders
     * check both for null before putting them.
     */
    MapBuilder put(Object key, Object provider) {
        map.put(key, provider);
        return this;
    }

    MapBuilder add(Object provider) {
        list.add(provider);
        return this;
    }
}

class ProviderMapBuilder extends MapBuilder {
    ProviderMapBuilder(int size) {
        super(size);
    }

    /**
     * get() on the built map answers null, whereas Dagger's map factories return a map built from
     * the keyed providers.
     */
    ProviderMap build() {
        return new ProviderMap(map);
    }

    ProviderList buildList() {
        return new ProviderList(list);
    }
}

class CollectionBuilder extends MapBuilder {
    CollectionBuilder(int size) {
        super(size);
    }

    MapFactory buildMap() {
        return new MapFactory(map);
    }

    InstanceSet buildSet() {
        return new InstanceSet(list);
    }

    ProviderGroup buildGroup() {
        return new ProviderGroup(list);
    }
}

class ProviderCollectionBuilder extends MapBuilder {
    ProviderCollectionBuilder(int size) {
        super(size);
    }

    ProviderMap buildMap() {
        return new ProviderMap(map);
    }

    SingleProviderSet buildSet() {
        return new SingleProviderSet(list);
    }
}

final class MapSizing {
    static LinkedHashMap linkedMapFor(int size) {
        return new LinkedHashMap(size);
    }
}

final class MapUtil {
    static LinkedHashMap withCapacity(int size) {
        return new LinkedHashMap(size);
    }
}

final class Maps {
    static LinkedHashMap withCapacity(int size) {
        return new LinkedHashMap(size);
    }
}

final class LinkedMaps {
    /**
     * The size goes straight in as the initial capacity, whereas Dagger's
     * newLinkedHashMapWithExpectedSize scales it by the 0.75 load factor (12 becomes 17), so a map
     * here may grow once while filling; its contents are the same.
     */
    static LinkedHashMap withExpectedSize(int size) {
        return new LinkedHashMap(size);
    }
}

final class NullChecks {
    static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }
}

/** The keys of the graphs' stage maps. */
enum RenderStage { SIGNALS, RENDERER }

enum RenderPhase { SIGNALS, RENDERER }

enum ServiceType { SIGNALS, RENDERER }

enum SlotKey { SIGNALS, RENDERER }

/** The fixed bindings the graphs share. */
final class AuctionBindings {
    static final GraphFactory bidderDefaults = new GraphFactory(), timeout = new GraphFactory(), mediation = new GraphFactory(), measurementDefaults = new GraphFactory();
}

final class CommonBindings {
    static final IndexedFactory shared = new IndexedFactory(0);
    static final GraphFactory signalDefaults = new GraphFactory(), startPage = new GraphFactory();
}

final class CoreBindings {
    static final GraphFactory config = new GraphFactory(), signals = new GraphFactory();
}

final class RendererBindings {
    static final GraphFactory renderer = new GraphFactory(), rendererCache = new GraphFactory(), screenshot = new GraphFactory();
}

final class BaseProviders {
    static final GraphFactory CLOCK = new GraphFactory(), RENDERER = new GraphFactory();
}

final class CoreProviders {
    static final GraphFactory EXECUTOR = new GraphFactory(), SIGNALS = new GraphFactory();
}

final class CallbackProviders {
    static final ConstantFactory DEFAULT_CALLBACK = new ConstantFactory(0);
    static final GraphFactory APP_SIGNAL = new GraphFactory(), SIGNAL_COLLECTOR = new GraphFactory();
}

final class SignalProviders {
    static final GraphFactory APP_INFO = new GraphFactory(), AD_SIGNAL = new GraphFactory(), TIMER_SIGNAL = new GraphFactory(), LOCATION = new GraphFactory();
}

final class Sources {
    static final GraphFactory clock = new GraphFactory(), signals = new GraphFactory();
    static final SettingsImpl settings = new SettingsImpl(0);
}

final class Suppliers {
    static final SettingsImpl tag = new SettingsImpl(1);
    static final GraphFactory shared = new GraphFactory(), renderer = new GraphFactory();
}

final class Defaults {
    static final GraphFactory primary = new GraphFactory(), secondary = new GraphFactory(), fallback = new GraphFactory();
}

final class Factories {
    static final GraphFactory setEntry = new GraphFactory(), options = new GraphFactory();
}

final class SharedFactories {
    static final GraphFactory primary = new GraphFactory(), signalsStage = new GraphFactory();
}

final class CommonFactories {
    static final GraphFactory secondary = new GraphFactory(), rendererStage = new GraphFactory();
}

final class DefaultFactories {
    static final ConstantFactory request = new ConstantFactory(1);
    static final GraphFactory requestListener = new GraphFactory(), state = new GraphFactory();
}

final class BaseFactories {
    static final GraphFactory bundle = new GraphFactory(), bundleListener = new GraphFactory(), signalListener = new GraphFactory(), hostState = new GraphFactory();
}

/** The small factories' products and helpers. */
class ClockFactory extends GraphFactory {
    ClockFactory(Object... dependencies) {
        super(dependencies);
    }

    Object clock() {
        return get();
    }
}

class GateFactory extends GraphFactory {
    GateFactory(Object... dependencies) {
        super(dependencies);
    }

    Object gate() {
        return get();
    }
}

class ConfigFactory extends GraphFactory {
    ConfigFactory(Object... dependencies) {
        super(dependencies);
    }

    Object config() {
        return get();
    }
}

class ContextTask {
    ContextTask(Context context, Object config, Object gate, Object clock, int kind) {
    }
}

class ScheduledTask {
    ScheduledTask(ContextTask task, Executor executor) {
    }
}

final class TaskExecutors {
    static final Executor DEFAULT = Executors.newSingleThreadExecutor();
}

class BackgroundExecutor {
}

final class SharedExecutors {
    static final BackgroundExecutor BACKGROUND = new BackgroundExecutor();
}

class AppInfo {
}

class Holder extends GraphFactory {
    AppComponent component;

    Context getContext() {
        return null;
    }

    AppInfo getAppInfo() {
        return null;
    }
}

class Module extends GraphFactory {
    QueueProvider source;
}

class QueueProvider extends GraphFactory {
    HttpQueue provide() {
        return null;
    }
}

class Component extends GraphFactory {
    Graph graph;

    static class Graph {
        Object store;
    }

    SessionHandle session() {
        return null;
    }
}

class Product {
    Product(Object... parts) {
    }
}

interface AdComponentGraph {
    LoadCoordinator loadCoordinator();

    EventRouter eventRouter();

    HostState hostState();

    AdViewHolder adViewHolder();

    AdapterHandle adapterHandle();
}

interface AppComponentGraph {
    RequestComponent requestComponent();

    ListenerRegistry listenerRegistry();

    AdConfig adConfig();

    Environment environment();

    SessionInfo sessionInfo();
}

class SessionRefresher extends Product {
    SessionRefresher(Object... parts) {
        super(parts);
    }
}

class SessionScheduler extends Product {
    SessionScheduler(Object... parts) {
        super(parts);
    }
}

class AdSessionService extends Product {
    AdSessionService(Object... parts) {
        super(parts);
    }
}

class AdViewService extends Product {
    AdViewService(Object... parts) {
        super(parts);
    }
}

class ContentFetchService extends Product {
    ContentFetchService(Object... parts) {
        super(parts);
    }
}

class AdapterFactory extends GraphFactory {
    AdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

class AggregateFactory extends GraphFactory {
    AggregateFactory(Object... dependencies) {
        super(dependencies);
    }
}

class AppOpenRendererFactory extends GraphFactory {
    AppOpenRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

class AssembledFactory extends GraphFactory {
    AssembledFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Assembler extends GraphFactory {
    Assembler(Object... dependencies) {
        super(dependencies);
    }
}

class AssemblyFactory extends GraphFactory {
    AssemblyFactory(Object... dependencies) {
        super(dependencies);
    }
}

class BinaryFactory extends GraphFactory {
    BinaryFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Binder extends GraphFactory {
    Binder(Object... dependencies) {
        super(dependencies);
    }
}

class BindingFactory extends GraphFactory {
    BindingFactory(Object... dependencies) {
        super(dependencies);
    }
}

class BoundAdapter extends GraphFactory {
    BoundAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class BoundFactory extends GraphFactory {
    BoundFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Bridge extends GraphFactory {
    Bridge(Object... dependencies) {
        super(dependencies);
    }
}

class BridgeFactory extends GraphFactory {
    BridgeFactory(Object... dependencies) {
        super(dependencies);
    }
}

class CallAdapter extends GraphFactory {
    CallAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class CallbackFactory extends GraphFactory {
    CallbackFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ChainFactory extends GraphFactory {
    ChainFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ChannelFactory extends GraphFactory {
    ChannelFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Chooser extends GraphFactory {
    Chooser(Object... dependencies) {
        super(dependencies);
    }
}

class ClockAdapter extends GraphFactory {
    ClockAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class Combine2 extends GraphFactory {
    Combine2(Object... dependencies) {
        super(dependencies);
    }
}

class Combine3 extends GraphFactory {
    Combine3(Object... dependencies) {
        super(dependencies);
    }
}

class CombineFactory extends GraphFactory {
    CombineFactory(Object... dependencies) {
        super(dependencies);
    }
}

class CombinedFactory extends GraphFactory {
    CombinedFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Combiner extends GraphFactory {
    Combiner(Object... dependencies) {
        super(dependencies);
    }
}

class CombiningFactory extends GraphFactory {
    CombiningFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ComposedFactory extends GraphFactory {
    ComposedFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Composer extends GraphFactory {
    Composer(Object... dependencies) {
        super(dependencies);
    }
}

class CompositeFactory extends GraphFactory {
    CompositeFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ConfigAdapter extends GraphFactory {
    ConfigAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class ConfigBinder extends GraphFactory {
    ConfigBinder(Object... dependencies) {
        super(dependencies);
    }
}

class ConstantFactory extends GraphFactory {
    ConstantFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ContextBoundFactory extends GraphFactory {
    ContextBoundFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ContextPairFactory extends GraphFactory {
    ContextPairFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Coordinator extends GraphFactory {
    Coordinator(Object... dependencies) {
        super(dependencies);
    }
}

class Delegator extends GraphFactory {
    Delegator(Object... dependencies) {
        super(dependencies);
    }
}

class DerivedFactory extends GraphFactory {
    DerivedFactory(Object... dependencies) {
        super(dependencies);
    }
}

class DispatchFactory extends GraphFactory {
    DispatchFactory(Object... dependencies) {
        super(dependencies);
    }
}

class DualConfigFactory extends GraphFactory {
    DualConfigFactory(Object... dependencies) {
        super(dependencies);
    }
}

class DualContextFactory extends GraphFactory {
    DualContextFactory(Object... dependencies) {
        super(dependencies);
    }
}

class DualFactory extends GraphFactory {
    DualFactory(Object... dependencies) {
        super(dependencies);
    }
}

class FirstPartyRendererFactory extends GraphFactory {
    FirstPartyRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ForwardingFactory extends GraphFactory {
    ForwardingFactory(Object... dependencies) {
        super(dependencies);
    }
}

class FrameFactory extends GraphFactory {
    FrameFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Gated extends GraphFactory {
    Gated(Object... dependencies) {
        super(dependencies);
    }
}

class GestureFactory extends GraphFactory {
    GestureFactory(Object... dependencies) {
        super(dependencies);
    }
}

class GroupFactory extends GraphFactory {
    GroupFactory(Object... dependencies) {
        super(dependencies);
    }
}

class HandlerFactory extends GraphFactory {
    HandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

class HostBindingFactory extends GraphFactory {
    HostBindingFactory(Object... dependencies) {
        super(dependencies);
    }
}

class HostFactory extends GraphFactory {
    HostFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ImpressionFactory extends GraphFactory {
    ImpressionFactory(Object... dependencies) {
        super(dependencies);
    }
}

class IndexedFactory extends GraphFactory {
    IndexedFactory(Object... dependencies) {
        super(dependencies);
    }
}

class InputFactory extends GraphFactory {
    InputFactory(Object... dependencies) {
        super(dependencies);
    }
}

class InstanceAdapter extends GraphFactory {
    InstanceAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class Joiner extends GraphFactory {
    Joiner(Object... dependencies) {
        super(dependencies);
    }
}

class Keyed extends GraphFactory {
    Keyed(Object... dependencies) {
        super(dependencies);
    }
}

class LazyFactory extends GraphFactory {
    LazyFactory(Object... dependencies) {
        super(dependencies);
    }
}

class LazyGate extends GraphFactory {
    LazyGate(Object... dependencies) {
        super(dependencies);
    }
}

class LinkFactory extends GraphFactory {
    LinkFactory(Object... dependencies) {
        super(dependencies);
    }
}

class LinkedFactory extends GraphFactory {
    LinkedFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Linker extends GraphFactory {
    Linker(Object... dependencies) {
        super(dependencies);
    }
}

class ListenerSetFactory extends GraphFactory {
    ListenerSetFactory(Object... dependencies) {
        super(dependencies);
    }
}

class LoadCoordinatorFactory extends GraphFactory {
    LoadCoordinatorFactory(Object... dependencies) {
        super(dependencies);
    }
}

class LoaderFactory extends GraphFactory {
    LoaderFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Lookup extends GraphFactory {
    Lookup(Object... dependencies) {
        super(dependencies);
    }
}

class Mapper extends GraphFactory {
    Mapper(Object... dependencies) {
        super(dependencies);
    }
}

class Merger extends GraphFactory {
    Merger(Object... dependencies) {
        super(dependencies);
    }
}

class MixFactory extends GraphFactory {
    MixFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ModuleFactory extends GraphFactory {
    ModuleFactory(Object... dependencies) {
        super(dependencies);
    }
}

class MultiFactory extends GraphFactory {
    MultiFactory(Object... dependencies) {
        super(dependencies);
    }
}

class MultiSourceFactory extends GraphFactory {
    MultiSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

class NetworkFactory extends GraphFactory {
    NetworkFactory(Object... dependencies) {
        super(dependencies);
    }
}

class OptOutFactory extends GraphFactory {
    OptOutFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Orchestrator extends GraphFactory {
    Orchestrator(Object... dependencies) {
        super(dependencies);
    }
}

class Pair extends GraphFactory {
    Pair(Object... dependencies) {
        super(dependencies);
    }
}

class PairAdapter extends GraphFactory {
    PairAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class PairFactory extends GraphFactory {
    PairFactory(Object... dependencies) {
        super(dependencies);
    }
}

class PairProvider extends GraphFactory {
    PairProvider(Object... dependencies) {
        super(dependencies);
    }
}

class Pairer extends GraphFactory {
    Pairer(Object... dependencies) {
        super(dependencies);
    }
}

class Pipeline extends GraphFactory {
    Pipeline(Object... dependencies) {
        super(dependencies);
    }
}

class PipelineFactory extends GraphFactory {
    PipelineFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ProviderAdapter extends GraphFactory {
    ProviderAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class Quad extends GraphFactory {
    Quad(Object... dependencies) {
        super(dependencies);
    }
}

class QuadAdapter extends GraphFactory {
    QuadAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class QuadFactory extends GraphFactory {
    QuadFactory(Object... dependencies) {
        super(dependencies);
    }
}

class QuintetFactory extends GraphFactory {
    QuintetFactory(Object... dependencies) {
        super(dependencies);
    }
}

class RegistryAdapter extends GraphFactory {
    RegistryAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class RegistryEntryFactory extends GraphFactory {
    RegistryEntryFactory(Object... dependencies) {
        super(dependencies);
    }
}

class RegistryFactory extends GraphFactory {
    RegistryFactory(Object... dependencies) {
        super(dependencies);
    }
}

class RendererFactory extends GraphFactory {
    RendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ReporterFactory extends GraphFactory {
    ReporterFactory(Object... dependencies) {
        super(dependencies);
    }
}

class RequestComponentFactory extends GraphFactory {
    RequestComponentFactory(Object... dependencies) {
        super(dependencies);
    }
}

class RequestFactory extends GraphFactory {
    RequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

class RouteFactory extends GraphFactory {
    RouteFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Router extends GraphFactory {
    Router(Object... dependencies) {
        super(dependencies);
    }
}

class RtbAdapterFactory extends GraphFactory {
    RtbAdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Selector extends GraphFactory {
    Selector(Object... dependencies) {
        super(dependencies);
    }
}

class SessionBindingFactory extends GraphFactory {
    SessionBindingFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SessionFactory extends GraphFactory {
    SessionFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SetConsumerFactory extends GraphFactory {
    SetConsumerFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SetProvider extends GraphFactory {
    SetProvider(Object... dependencies) {
        super(dependencies);
    }
}

class SettingFactory extends GraphFactory {
    SettingFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SettingsImpl extends GraphFactory {
    SettingsImpl(Object... dependencies) {
        super(dependencies);
    }
}

class SextetFactory extends GraphFactory {
    SextetFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SignalFactory extends GraphFactory {
    SignalFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SimpleFactory extends GraphFactory {
    SimpleFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SingleFactory extends GraphFactory {
    SingleFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SingleSourceFactory extends GraphFactory {
    SingleSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SizeFactory extends GraphFactory {
    SizeFactory(Object... dependencies) {
        super(dependencies);
    }
}

class SourceFactory extends GraphFactory {
    SourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

class StoreFactory extends GraphFactory {
    StoreFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Tag extends GraphFactory {
    Tag(Object... dependencies) {
        super(dependencies);
    }
}

class ThirdPartyAdapterFactory extends GraphFactory {
    ThirdPartyAdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

class ThreeWayFactory extends GraphFactory {
    ThreeWayFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Transformer extends GraphFactory {
    Transformer(Object... dependencies) {
        super(dependencies);
    }
}

class TrioAdapter extends GraphFactory {
    TrioAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class TrioFactory extends GraphFactory {
    TrioFactory(Object... dependencies) {
        super(dependencies);
    }
}

class TripleAdapter extends GraphFactory {
    TripleAdapter(Object... dependencies) {
        super(dependencies);
    }
}

class TripleFactory extends GraphFactory {
    TripleFactory(Object... dependencies) {
        super(dependencies);
    }
}

class VisibilityFactory extends GraphFactory {
    VisibilityFactory(Object... dependencies) {
        super(dependencies);
    }
}

class WindowFactory extends GraphFactory {
    WindowFactory(Object... dependencies) {
        super(dependencies);
    }
}

class Wrapper extends GraphFactory {
    Wrapper(Object... dependencies) {
        super(dependencies);
    }
}

class WrapperFactory extends GraphFactory {
    WrapperFactory(Object... dependencies) {
        super(dependencies);
    }
}

class WrappingFactory extends GraphFactory {
    WrappingFactory(Object... dependencies) {
        super(dependencies);
    }
}

class AdAdapter {
    Object handle;
}

class AdConfig {
}

class AdHost {
    HostState state;
}

class AdapterHandle {
}

class AppModule {
    GraphFactory combinedProvider;
    GraphFactory dataProvider;
    GraphFactory keyedProvider;
    GraphFactory moduleBinding;
    GraphFactory nativeProvider;
    GraphFactory networkProvider;
    GraphFactory sdkConfigProvider;
    GraphFactory settingsProvider;
    GraphFactory userSessionProvider;
    GraphFactory adFormatProvider;
    GraphFactory adLoaderProvider;
    GraphFactory appContext;
    GraphFactory appSelf;
    GraphFactory cacheProvider;
    GraphFactory clickHandlerProvider;
    GraphFactory collectorProvider;
    GraphFactory configProvider;
    GraphFactory contextProvider;
    GraphFactory cookieProvider;
    GraphFactory debugOptions;
    GraphFactory debugSettingsProvider;
    GraphFactory eventHubProvider;
    GraphFactory hashProvider;
    GraphFactory launchProvider;
    GraphFactory lookupProvider;
    GraphFactory npaFactory;
    GraphFactory overlayProvider;
    GraphFactory promoProvider;
    GraphFactory purchaseProvider;
    GraphFactory renderInBrowserProvider;
    GraphFactory screenProvider;
    GraphFactory storageProvider;
    GraphFactory timeSource;
    GraphFactory userAgentProvider;
    GraphFactory userIdOptional;
    GraphFactory yieldProvider;
}

class BuildParams {
}

class CallbackModule {
}

class ConfigModule {
    AdConfig adConfig;
}

class ConnectionManager {
}

class ContentLoader {
}

class ContextHolder {
}

class ContextModule {
}

class CoreComponent {
    GraphFactory browserLauncher;
    GraphFactory crashReporter;
    GraphFactory errorReporter;
    GraphFactory eventBus;
    GraphFactory logger;
    GraphFactory metrics;
    GraphFactory networkClient;
    GraphFactory rendererRegistry;
    GraphFactory reporterAdapter;
    GraphFactory timeSource;
    GraphFactory timer;
    GraphFactory visibilityChecker;
    GraphFactory appEventHandler;
    GraphFactory applicationContext;
    GraphFactory backgroundExecutor;
    GraphFactory buildInfo;
    GraphFactory consentState;
    GraphFactory contextConfig;
    GraphFactory deviceConfig;
    GraphFactory fileCache;
    GraphFactory gmsgHandler;
    GraphFactory httpClient;
    GraphFactory measurementConfig;
    GraphFactory mediationLoader;
    GraphFactory preferences;
    GraphFactory randomSource;
    GraphFactory reporterFactory;
    GraphFactory requestQueue;
    GraphFactory scheduler;
    GraphFactory sessionTracker;
    GraphFactory signalStore;
    GraphFactory storage;
    GraphFactory threadPool;
    GraphFactory uiExecutor;
    GraphFactory versionInfo;
    GraphFactory webViewFactory;
    GraphFactory workQueue;
}

class DebugModule {
}

class DeviceReport {
}

class Environment {
}

class ErrorReporter {
}

class EventLog {
}

class EventMonitor {
}

class EventRouter {
}

class FallbackContext {
}

class FeatureSet {
}

class FetchConfig {
}

class GestureMonitor {
}

class HostBindingModule {
}

class HostModule {
}

class HostState {
}

class HttpQueue {
}

class IdleMonitor {
}

class ImpressionLogger {
}

class JobQueue {
}

class LaunchParams {
}

class ListenerRegistry {
}

class LoadCoordinator {
}

class MediaCache {
}

class MediaFilter {
}

class NetworkRouter {
}

class NetworkState {
}

class OutcomeReporter {
}

class PageConfig {
    GraphFactory bindings;
    GraphFactory cache;
    GraphFactory events;
    GraphFactory lifecycle;
    GraphFactory logger;
    GraphFactory measurement;
    GraphFactory monitor;
    GraphFactory renderInBrowser;
    GraphFactory resources;
    GraphFactory tasks;
    GraphFactory timeline;
    GraphFactory timers;
    GraphFactory configuration;
    GraphFactory context;
    GraphFactory debugSettings;
    GraphFactory dispatcher;
    GraphFactory environment;
    GraphFactory executor;
    GraphFactory extras;
    GraphFactory flags;
    GraphFactory inputs;
    GraphFactory listeners;
    GraphFactory metrics;
    GraphFactory preferences;
    GraphFactory queue;
    GraphFactory registry;
    GraphFactory reporter;
    GraphFactory scheduler;
    GraphFactory serializer;
    GraphFactory sessionStore;
    GraphFactory signals;
    GraphFactory storage;
    GraphFactory timing;
    GraphFactory tracker;
    GraphFactory views;
    GraphFactory workflow;
}

class ParentComponent {
    GraphFactory clientSource;
    GraphFactory eventSource;
    GraphFactory extraBinding;
    GraphFactory npaSetting;
    GraphFactory reportBinding;
    GraphFactory sessionSource;
    GraphFactory trackingSource;
    GraphFactory adContext;
    GraphFactory adapterSource;
    GraphFactory appContext;
    GraphFactory appInstance;
    GraphFactory assetSource;
    GraphFactory browserSetting;
    GraphFactory debugSettings;
    GraphFactory dispatchSource;
    GraphFactory featureSource;
    GraphFactory flagSettings;
    GraphFactory gestureSource;
    GraphFactory globalSource;
    GraphFactory keySource;
    GraphFactory layoutBinding;
    GraphFactory layoutSource;
    GraphFactory mainSource;
    GraphFactory measurementSource;
    GraphFactory mediaSource;
    GraphFactory memorySource;
    GraphFactory queueSource;
    GraphFactory requestSettings;
    GraphFactory requestSource;
    GraphFactory resourceSource;
    GraphFactory signalSource;
    GraphFactory storageSource;
    GraphFactory storeBinding;
    GraphFactory thirdPartySource;
    GraphFactory timeSource;
    GraphFactory trackerSource;
    GraphFactory uiSource;
    GraphFactory webFactory;
    GraphFactory windowSource;
    GraphFactory workerSource;
}

class PolicyStore {
}

class PrimaryInput {
}

class RequestComponent {
}

class RequestStore {
}

class RequestTracker {
}

class ResponseHandler {
}

class SecondaryInput {
}

class SessionHandle {
}

class SessionModule {
    Object sessionInfo;
}

class SettingsModule {
}

class StorageHelper {
}

class UploadQueue {
}

class ViewTracker {
}
