// Stand-in for the coroutines library's flow wrapper: holds the wrapped flow.
package unnamed;

public final class WrappedDataFlow implements DataFlow {
    public final DataFlow flow;

    public WrappedDataFlow(DataFlow flow) {
        this.flow = flow;
    }
}
