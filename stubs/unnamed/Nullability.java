// Stand-in for Kotlin's makeNullableAsSpecified.
package unnamed;

public final class Nullability {
    public static TypeBase makeNullable(TypeBase type, boolean nullable) {
        return type.unwrap().markNullable(nullable);
    }
}
