// Stand-in for a function picking one of three vectors by a value.
package unnamed;

public interface VectorSelector {
    ValueVector select(long value, ValueVector first, ValueVector second, ValueVector third);
}
