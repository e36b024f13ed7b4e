// Stand-in for the rich-text saver's int prosody style.
package unnamed;

public final class IntStyle {
    public final int value;

    public IntStyle(int value) {
        this.value = value;
    }
}
