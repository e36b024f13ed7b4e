/*
 * Represents a class-reference constant and builds its type from the built-in class looked up by
 * KnownNames.KCLASS, with one type argument and empty attributes. A LocalClassRef supplies that
 * argument directly. For a NormalClassRef, the class id is resolved in the given module and its
 * default type is wrapped in one array per dimension. An unresolved class gives an error type
 * instead.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class KClassConstant extends BaseConstant {
    /**
     * Stores the id and dimension count as a NormalClassRef, which is the branch of computeType
     * that resolves through the module.
     */
    public KClassConstant(ClassIdentifier classId, int arrayDimensions) {
        super(new NormalClassRef(new ClassLiteral(classId, arrayDimensions)));
    }

    @Override
    public final TypeBase computeType(ModuleInfo module) {
        TypeBase argumentType;
        module.getClass();
        AttributeSet.REGISTRY.getClass();
        AttributeSet attributes = AttributeSet.EMPTY;
        BuiltInTypes builtIns = module.builtIns();
        builtIns.getClass();
        ClassDeclaration descriptor = builtIns.findClass(KnownNames.KCLASS.safe());
        Object obj = this.value;
        ClassRefValue tag = (ClassRefValue) obj;
        if (tag instanceof LocalClassRef) {
            argumentType = ((LocalClassRef) obj).type;
        } else if (tag instanceof NormalClassRef) {
            ClassLiteral literal = ((NormalClassRef) obj).literal;
            ClassIdentifier classId = literal.classId;
            int arrayDimensions = literal.arrayDimensions;
            ClassDeclaration classDescriptor = ModuleLookup.findClass(module, classId);
            // A missing class still yields a result: the error type carries the class id and
            // dimension count as text, and the outer type is built around it.
            if (classDescriptor == null) {
                String[] strArr = {classId.toString(), String.valueOf(arrayDimensions)};
                argumentType = ErrorTypes.createErrorType(ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, strArr);
            } else {
                PlainType defaultType = classDescriptor.getDefaultType();
                defaultType.getClass();
                ResolvedType type = TypeWrapping.toResolved(defaultType);
                // Wrap the class type once per array dimension
                for (int x = 0; x < arrayDimensions; x++) {
                    // With class C and two dimensions this gives arrayOf(arrayOf(C)); zero
                    // dimensions leave C's default type as it is.
                    type = module.builtIns().arrayOf(type);
                }
                argumentType = type;
            }
        } else {
            Errors.unreachable();
            return null;
        }
        return TypeBuilders.createType(attributes, descriptor, CollectionsKt.listOf(new BasicProjection(argumentType)));
    }

    /**
     * Accepts any value, but computeType handles only LocalClassRef and NormalClassRef; anything
     * else ends in Errors.unreachable().
     */
    public KClassConstant(Object value) {
        super(value);
    }
}
