// Replacement for the ads SDK's future type for all of a list of futures, forwarding to a Guava future.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class CombinedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public CombinedFuture(ListenableFuture delegate) {
        super(delegate);
    }
}
