// Stand-in for Kotlin's type checker support: error types, and a fresh search context (its visited set).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class TypeSupport {
    public static boolean isError(TypeBase type) {
        return type.getConstructor() instanceof ErrorTypes;
    }

    public static Set newContext(boolean errorTypesMatch, Object typeSystem, int defaults) {
        return new HashSet();
    }
}
