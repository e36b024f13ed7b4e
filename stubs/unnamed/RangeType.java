// Stand-in for Kotlin's flexible type: a range from a lower to an upper bound.
package unnamed;

public abstract class RangeType implements ResolvedType {
    public final PlainType lower;
    public final PlainType upper;

    protected RangeType(PlainType lower, PlainType upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
