// Stand-in for Kotlin's type projection: a kind (1 invariant, 2 in, 3 out) and a type, or a star.
package unnamed;

public final class BasicProjection implements Projection {
    private final int kind;
    private final TypeBase type;
    private final boolean star;

    public BasicProjection(int kind, TypeBase type) {
        this(kind, type, false);
    }

    public BasicProjection(TypeBase type) {
        this(1, type, false);
    }

    BasicProjection(int kind, TypeBase type, boolean star) {
        this.kind = kind;
        this.type = type;
        this.star = star;
    }

    @Override
    public TypeBase getType() {
        return type;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public boolean isStar() {
        return star;
    }

    @Override
    public String toString() {
        return star ? "*" : (kind == 2 ? "in " : kind == 3 ? "out " : "") + type;
    }
}
