// Stand-in for the ads SDK's context loader: keeps its context, lazy controller, builder, reporter, executor and configs.
package unnamed;

import android.content.Context;
import java.util.concurrent.ExecutorService;

public final class ContextLoader {
    public final Context context;
    public final LazyValue controller;
    public final AdLoaderBuilder loaderBuilder;
    public final Reporter reporter;
    public final ExecutorService executor;
    public final LoaderConfig loaderConfig;
    public final LoadConfig loadConfig;

    public ContextLoader(Context context, LazyValue controller, AdLoaderBuilder loaderBuilder, Reporter reporter, ExecutorService executor, LoaderConfig loaderConfig, LoadConfig loadConfig) {
        this.context = context;
        this.controller = controller;
        this.loaderBuilder = loaderBuilder;
        this.reporter = reporter;
        this.executor = executor;
        this.loaderConfig = loaderConfig;
        this.loadConfig = loadConfig;
    }
}
