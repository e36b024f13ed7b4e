// Stand-in for the rich-text saver's packed length: a kind in the high 32 bits, a float amount in the low ones.
package unnamed;

public final class LongValue {
    public static final long UNSPECIFIED = 0x7FC00000L;

    public final long packed;

    public LongValue(long packed) {
        this.packed = packed;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    public static float amountOf(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long kindOf(long packed) {
        return packed & 0xFFFFFFFF00000000L;
    }
}
