// Stand-in for Kotlin's alias expansion predicates: what needs expanding, and a type alias's own parameter.
package unnamed;

import java.util.function.Predicate;

public final class TypePredicates {
    public static final Predicate<ResolvedType> EXPANSION_CHECK = type -> type.getConstructor().getClassifier() instanceof AliasDescriptor
            || type.getConstructor().getClassifier() instanceof ParamDescriptor;
    public static final Predicate<ResolvedType> ARGUMENT_CHECK = type -> type.getConstructor().getClassifier() instanceof ParamDescriptor
            && type.getConstructor().getClassifier().getContainingDeclaration() instanceof AliasDescriptor;
}
