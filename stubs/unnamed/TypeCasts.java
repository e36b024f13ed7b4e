// Stand-in for Kotlin's asSimpleType and replace: the plain form of a type, and a copy with new arguments or attributes.
package unnamed;

import java.util.List;

public final class TypeCasts {
    public static PlainType asPlain(TypeBase type) {
        // Casts without unwrap(), unlike Kotlin's asSimpleType, which unwraps first.
        return (PlainType) type;
    }

    // Bit 1 of keep keeps the type's own arguments, bit 2 its own attributes.
    public static PlainType replace(PlainType type, List arguments, AttributeSet attributes, int keep) {
        return new PlainType(type.head, (keep & 1) != 0 ? type.arguments : arguments, type.nullable, (keep & 2) != 0 ? type.attributes : attributes, type.abbreviation);
    }
}
