// Stand-in for the rich-text saver's two ints packed in one long.
package unnamed;

public final class LongPair {
    public final long packed;

    public LongPair(long packed) {
        this.packed = packed;
    }
}
