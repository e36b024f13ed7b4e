// Stand-in for Kotlin's JVM primitive type.
package unnamed;

public final class ClassType implements MappedType {
    public final PrimitiveKind primitiveType;

    public ClassType(PrimitiveKind primitiveType) {
        this.primitiveType = primitiveType;
    }
}
