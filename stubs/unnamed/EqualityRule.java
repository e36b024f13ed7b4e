// Stand-in for Kotlin's type constructor equality rule.
package unnamed;

public interface EqualityRule {
    boolean sameConstructor(TypeHead first, TypeHead second);
}
