// Stand-in for the rich-text saver's second paragraph int value.
package unnamed;

public final class IntValueB {
    public final int value;

    public IntValueB(int value) {
        this.value = value;
    }
}
