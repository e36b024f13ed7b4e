// Replacement for the ads SDK's future type for a transformed future, forwarding to a Guava future.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class MappedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public MappedFuture(ListenableFuture delegate) {
        super(delegate);
    }
}
