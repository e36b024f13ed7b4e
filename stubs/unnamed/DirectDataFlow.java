// Stand-in for the coroutines library's flows that need no wrapper.
package unnamed;

public interface DirectDataFlow extends DataFlow {
}
