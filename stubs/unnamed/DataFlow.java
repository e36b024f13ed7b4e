// Stand-in for the coroutines library's flow type.
package unnamed;

public interface DataFlow {
}
