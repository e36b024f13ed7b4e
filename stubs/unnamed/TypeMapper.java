// Stand-in for Kotlin's JVM type mapper: primitives as themselves, nullable ones boxed, type parameters by their first bound, Any as Object, other classes by qualified name.
package unnamed;

public final class TypeMapper {
    public static MappedType map(TypeBase type, TypeMappingMode mode) {
        ClassifierRef classifier = type.getConstructor().getClassifier();
        if (classifier instanceof ParamDescriptor) {
            return map(Nullability.makeNullable((TypeBase) ((ParamDescriptor) classifier).getUpperBounds().get(0), true), mode);
        }
        PrimitiveKind kind = DescriptorChecks.getSpecialRepresentation(classifier);
        if (kind != null && !type.isMarkedNullable()) {
            return new ClassType(kind);
        }
        String name = kind != null ? kind.wrapperName : DescriptorUtils.fqNameOf(classifier).text;
        return new SimpleClassName(InternalNames.fromQualifiedName(name.equals("kotlin.Any") ? "java.lang.Object" : name).asInternalName());
    }
}
