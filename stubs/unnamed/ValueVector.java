// Stand-in for a vector value picked by the selectors: a marker.
package unnamed;

public interface ValueVector {
}
