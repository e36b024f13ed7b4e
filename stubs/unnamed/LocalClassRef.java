// Stand-in for Kotlin's KClass value of a local class, which carries its type.
package unnamed;

public final class LocalClassRef implements ClassRefValue {
    public final TypeBase type;

    public LocalClassRef(TypeBase type) {
        this.type = type;
    }
}
