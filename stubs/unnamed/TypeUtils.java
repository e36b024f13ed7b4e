// Stand-in for Kotlin's TypeUtils: nullability, search through type arguments, star projections.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public final class TypeUtils {
    public static boolean acceptsNull(ResolvedType type) {
        return !TypeBuilders.reaches(TypeSupport.newContext(false, null, 0), type, SearchPolicy.DEFAULT);
    }

    /**
     * A null type throws here and a flexible type's bounds are not searched on their own, unlike
     * Kotlin's TypeUtils.contains, which returns false for null and checks both bounds.
     */
    public static boolean matches(TypeBase type, Predicate<ResolvedType> predicate, Set visited) {
        ResolvedType resolved = type.unwrap();
        if (predicate.test(resolved)) {
            return true;
        }
        Set seen = visited == null ? new HashSet() : visited;
        if (!seen.add(resolved)) {
            return false;
        }
        for (Object argument : resolved.getArguments()) {
            Projection projection = (Projection) argument;
            if (!projection.isStar() && matches(projection.getType(), predicate, seen)) {
                return true;
            }
        }
        return false;
    }

    public static Projection starProjection(ParamDescriptor parameter) {
        return new BasicProjection(3, (TypeBase) parameter.getUpperBounds().get(0), true);
    }

    public static PlainType makeNullableIf(PlainType type, boolean nullable) {
        return nullable ? type.markNullable(true) : type;
    }

    public static TypeBase makeTypeNullableIf(TypeBase type, boolean nullable) {
        return nullable ? type.unwrap().markNullable(true) : type;
    }
}
