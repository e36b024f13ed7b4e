// Stand-in for Kotlin's argument count assertion on an expanded type.
package unnamed;

public final class TypeValidation {
    public static void validate(PlainType type) {
        if (type.head.getParameters().size() > type.arguments.size()) {
            throw new AssertionError("Too few type arguments: " + type);
        }
    }
}
