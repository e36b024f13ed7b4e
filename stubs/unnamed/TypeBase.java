// Stand-in for Kotlin's type model: any type, plain or flexible.
package unnamed;

import java.util.List;

public interface TypeBase {
    TypeHead getConstructor();

    List getArguments();

    boolean isMarkedNullable();

    AnnotationGroup getAnnotations();

    AttributeSet getAttributes();

    ResolvedType unwrap();
}
