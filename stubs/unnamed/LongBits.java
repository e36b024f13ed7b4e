// Stand-in for the rich-text saver's length kind bits.
package unnamed;

public final class LongBits {
    public final long value;

    public LongBits(long value) {
        this.value = value;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
