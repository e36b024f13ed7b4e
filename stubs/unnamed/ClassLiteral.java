// Stand-in for Kotlin's class literal value: a class id inside arrayDimensions arrays.
package unnamed;

public final class ClassLiteral {
    public final ClassIdentifier classId;
    public final int arrayDimensions;

    public ClassLiteral(ClassIdentifier classId, int arrayDimensions) {
        this.classId = classId;
        this.arrayDimensions = arrayDimensions;
    }
}
