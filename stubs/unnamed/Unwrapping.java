// Stand-in for Kotlin's lowerIfFlexible: a flexible type's lower bound, else the type itself.
package unnamed;

public final class Unwrapping {
    public static PlainType toPlain(ResolvedType type) {
        return type instanceof RangeType ? ((RangeType) type).lower : (PlainType) type;
    }
}
