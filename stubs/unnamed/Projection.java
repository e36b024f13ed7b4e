// Stand-in for Kotlin's type projection: kind 1 invariant, 2 in, 3 out, or a star.
package unnamed;

public interface Projection {
    TypeBase getType();

    int getKind();

    boolean isStar();
}
