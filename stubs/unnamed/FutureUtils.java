// Replacement for the ads SDK's future helpers, handing on to Guava's Futures.
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.Executor;

public final class FutureUtils {
    public static CombinedFuture allOf(List futures) {
        return new CombinedFuture(Futures.allAsList(futures));
    }

    public static MappedFuture map(ListenableFuture future, Function function, Executor executor) {
        return new MappedFuture(Futures.transform(future, function, executor));
    }

    public static PendingResult chain(ListenableFuture future, Function function, Executor executor) {
        return new PendingResult(Futures.transform(future, function, executor));
    }

    public static ListenableFuture nonCancelling(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
