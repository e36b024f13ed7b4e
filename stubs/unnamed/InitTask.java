// Stand-in for the ads SDK's init task.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface InitTask {
    ListenableFuture<?> start();
}
