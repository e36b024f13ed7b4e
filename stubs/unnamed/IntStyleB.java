// Stand-in for the rich-text saver's second int prosody style.
package unnamed;

public final class IntStyleB {
    public final int value;

    public IntStyleB(int value) {
        this.value = value;
    }
}
