// Stand-in for the graph library's neighbour lookup.
package unnamed;

public interface NeighborProvider {
    Iterable getNeighbors(Object node);
}
