// Stand-in for the ads SDK's deferred loader: keeps its lazy parts, config, executor and reporter.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class DeferredLoader {
    public final LazyValue first;
    public final LazyValue second;
    public final LazyValue third;
    public final LazyValue fourth;
    public final SignalConfig config;
    public final ExecutorService executor;
    public final Reporter reporter;

    public DeferredLoader(LazyValue first, LazyValue second, LazyValue third, LazyValue fourth, SignalConfig config, ExecutorService executor, Reporter reporter) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.config = config;
        this.executor = executor;
        this.reporter = reporter;
    }
}
