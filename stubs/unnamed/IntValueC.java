// Stand-in for the rich-text saver's third paragraph int value.
package unnamed;

public final class IntValueC {
    public final int value;

    public IntValueC(int value) {
        this.value = value;
    }
}
