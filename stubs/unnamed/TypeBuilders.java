// Stand-in for Kotlin's type factory and subtype search: builds class types and abbreviations, and tells whether a type reaches Any (is never null).
package unnamed;

import java.util.List;
import java.util.Set;

public final class TypeBuilders {
    public static boolean reaches(Set visited, TypeBase type, SearchPolicy policy) {
        if (type.isMarkedNullable()) {
            return false;
        }
        ClassifierRef classifier = type.getConstructor().getClassifier();
        if (!(classifier instanceof ParamDescriptor)) {
            return true;
        }
        if (visited.add(classifier)) {
            for (Object bound : ((ParamDescriptor) classifier).getUpperBounds()) {
                if (reaches(visited, (TypeBase) bound, policy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static PlainType createType(AttributeSet attributes, ClassDeclaration declaration, List arguments) {
        return new PlainType(declaration.getDefaultType().head, arguments, false, attributes, null);
    }

    public static PlainType createAbbreviation(AttributesFactory factory, AttributeSet attributes, TypeHead head, List arguments, boolean nullable) {
        return new PlainType(head, arguments, nullable, attributes, null);
    }
}
