// Replacement for the ads SDK's future type for a pending signal result, forwarding to a Guava future.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class PendingResult extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public PendingResult(ListenableFuture delegate) {
        super(delegate);
    }
}
