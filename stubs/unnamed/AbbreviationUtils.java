// Stand-in for Kotlin's withAbbreviation: an expanded type that remembers the alias use it came from.
package unnamed;

public final class AbbreviationUtils {
    public static PlainType withAbbreviation(PlainType type, PlainType abbreviation) {
        return new PlainType(type.head, type.arguments, type.nullable, type.attributes, abbreviation);
    }
}
