// Stand-in for the ads SDK's init tasks: task sets, reporter and executor, and the combined future once started.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutorService;

public final class InitTasks {
    public ListenableFuture future;
    public final Provider taskProvider;
    public final Provider reporterProvider;
    public final Provider eagerTaskProvider;
    public final ExecutorService executor;

    public InitTasks(Provider taskProvider, Provider reporterProvider, Provider eagerTaskProvider, ExecutorService executor) {
        this.taskProvider = taskProvider;
        this.reporterProvider = reporterProvider;
        this.eagerTaskProvider = eagerTaskProvider;
        this.executor = executor;
    }

    public synchronized ListenableFuture getFuture() {
        return future;
    }
}
