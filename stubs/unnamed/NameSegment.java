// Stand-in for Kotlin's Name: one segment of a qualified name.
package unnamed;

public final class NameSegment {
    public final String text;

    public NameSegment(String text) {
        this.text = text;
    }

    public String getName() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
