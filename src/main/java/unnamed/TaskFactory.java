/*
 * Builds one of three loader or fetcher objects from injected providers and holders, chosen by a
 * kind byte that depends on which constructor was used. Each create() call constructs a new
 * object. Providers passed to Provider.lazy are only wrapped; the others are asked for their value
 * during create(), and holder values are read at that moment too. The same seven fields carry
 * different objects per kind, so what a field means depends on kind.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class TaskFactory implements Provider {

    /**
     * Set only by the constructors to 0, 1 or 2; create() treats any value other than 0 and 1 like
     * 2.
     */
    public final byte kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Holder firstHolder;
    public final Holder secondHolder;

    /**
     * Kind 1: parameters land in the fields in the order given.
     */
    public TaskFactory(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider,
            Provider fifthProvider,
            Holder firstHolder,
            Holder secondHolder) {
        this.kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
    }

    /**
     * Kind 0: the last provider becomes fifthProvider and supplies the Reporter. The constructors
     * differ only in where the Holder parameters sit, which is what picks the overload.
     */
    public TaskFactory(Provider p1, Provider p2, Provider p3, Provider p4, Holder h5, Holder h6, Provider p7) {
        this.kind = 0;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
        this.fourthProvider = p4;
        this.firstHolder = h5;
        this.secondHolder = h6;
        this.fifthProvider = p7;
    }

    /**
     * Kind 2: the first holder carries the Context and the second the executor.
     */
    public TaskFactory(Holder h1, Provider p2, Provider p3, Provider p4, Holder h5, Provider p6, Provider p7) {
        this.kind = 2;
        this.firstHolder = h1;
        this.firstProvider = p2;
        this.secondProvider = p3;
        this.thirdProvider = p4;
        this.secondHolder = h5;
        this.fourthProvider = p6;
        this.fifthProvider = p7;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                // The four loader dependencies are wrapped lazily rather than created here; the
                // config and executor come from the holders.
                LazyValue first = Provider.lazy(this.firstProvider);
                LazyValue second = Provider.lazy(this.secondProvider);
                LazyValue third = Provider.lazy(this.thirdProvider);
                LazyValue fourth = Provider.lazy(this.fourthProvider);
                SignalConfig config = (SignalConfig) this.firstHolder.value;
                ExecutorService executor = (ExecutorService) this.secondHolder.value;
                Reporter reporter = (Reporter) this.fifthProvider.create();
                DeferredLoader loader = new DeferredLoader(first, second, third, fourth, config, executor, reporter);
                return loader;
            case 1:
                // All five providers are asked for their values now, in field order, before the
                // SignalFetcher is built.
                SignalSource source = (SignalSource) this.firstProvider.create();
                ProtoEncoder encoder = (ProtoEncoder) this.secondProvider.create();
                TaskController controller = (TaskController) this.thirdProvider.create();
                ScarSignals scarSignals = (ScarSignals) this.fourthProvider.create();
                Reporter fetchReporter = (Reporter) this.fifthProvider.create();
                SignalConfig fetchConfig = (SignalConfig) this.firstHolder.value;
                ExecutorService fetchExecutor = (ExecutorService) this.secondHolder.value;
                SignalFetcher fetcher = new SignalFetcher(source, encoder, controller, scarSignals, fetchReporter, fetchConfig, fetchExecutor);
                return fetcher;
            default:
                Context context = (Context) this.firstHolder.value;
                // Only the controller is lazy; the builder, reporter and both configs are created
                // on each call.
                LazyValue lazyController = Provider.lazy(this.firstProvider);
                AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) this.secondProvider.create();
                Reporter loadReporter = (Reporter) this.thirdProvider.create();
                ExecutorService loadExecutor = (ExecutorService) this.secondHolder.value;
                LoaderConfig loaderConfig = (LoaderConfig) this.fourthProvider.create();
                LoadConfig loadConfig = (LoadConfig) this.fifthProvider.create();
                return new ContextLoader(context, lazyController, loaderBuilder, loadReporter, loadExecutor, loaderConfig, loadConfig);
        }
    }
}
