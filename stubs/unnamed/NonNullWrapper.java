// Stand-in for Kotlin's definitely-not-null type: T & Any.
package unnamed;

public final class NonNullWrapper extends PlainType {
    public NonNullWrapper(PlainType original, boolean checkNullability) {
        super(original.head, original.arguments, false, original.attributes, original.abbreviation);
    }

    @Override
    public String toString() {
        return super.toString() + " & Any";
    }
}
