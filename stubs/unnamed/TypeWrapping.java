// Stand-in for Kotlin's replaceArgumentsWithStarProjections.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeWrapping {
    public static ResolvedType toResolved(PlainType type) {
        List arguments = new ArrayList();
        for (Object parameter : type.head.getParameters()) {
            arguments.add(TypeUtils.starProjection((ParamDescriptor) parameter));
        }
        return TypeCasts.replace(type, arguments, null, 2);
    }
}
