// Stand-in for a function packing a float into both halves of a long.
package unnamed;

public interface LongCombiner {
    long combineFloatBits(long first, long second);
}
