// Stand-in for Kotlin's KClass value of a class reached by its id.
package unnamed;

public final class NormalClassRef implements ClassRefValue {
    public final ClassLiteral literal;

    public NormalClassRef(ClassLiteral literal) {
        this.literal = literal;
    }
}
