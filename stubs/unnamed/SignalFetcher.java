// Stand-in for the ads SDK's signal fetcher: keeps its source, encoder, controller, signals, reporter, config and executor.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SignalFetcher {
    public final SignalSource source;
    public final ProtoEncoder encoder;
    public final TaskController controller;
    public final ScarSignals scarSignals;
    public final Reporter reporter;
    public final SignalConfig config;
    public final ExecutorService executor;

    public SignalFetcher(SignalSource source, ProtoEncoder encoder, TaskController controller, ScarSignals scarSignals, Reporter reporter, SignalConfig config, ExecutorService executor) {
        this.source = source;
        this.encoder = encoder;
        this.controller = controller;
        this.scarSignals = scarSignals;
        this.reporter = reporter;
        this.config = config;
        this.executor = executor;
    }
}
