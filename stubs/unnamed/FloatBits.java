// Stand-in for the rich-text saver's two floats packed in one long.
package unnamed;

public final class FloatBits {
    public final long packed;

    public FloatBits(long packed) {
        this.packed = packed;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
