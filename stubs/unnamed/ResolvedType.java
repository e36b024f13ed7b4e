// Stand-in for Kotlin's type model: an unwrapped type, which can be copied with another nullable mark.
package unnamed;

public interface ResolvedType extends TypeBase {
    ResolvedType markNullable(boolean nullable);
}
