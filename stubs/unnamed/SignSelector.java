// Stand-in for a function picking one of three vectors by a value's sign.
package unnamed;

public interface SignSelector {
    ValueVector selectBySign(long value, ValueVector first, ValueVector second, ValueVector third);
}
