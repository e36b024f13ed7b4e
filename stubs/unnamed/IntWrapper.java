// Stand-in for the rich-text saver's wrapped paragraph int.
package unnamed;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
