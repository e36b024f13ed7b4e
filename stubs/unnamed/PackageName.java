// Stand-in for Kotlin's FqName: a dotted qualified name.
package unnamed;

public final class PackageName {
    public final String text;

    public PackageName(String text) {
        this.text = text;
    }

    /**
     * No check here; Kotlin's toSafe throws for unsafe names.
     */
    public PackageName safe() {
        return this;
    }

    public PackageName toQualifiedName() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackageName && text.equals(((PackageName) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
