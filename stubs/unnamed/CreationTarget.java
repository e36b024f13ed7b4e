// Stand-in for the class named in a creation key's label: a marker.
package unnamed;

public interface CreationTarget {
}
