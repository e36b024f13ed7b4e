// Stand-in for the rich-text saver's duration value.
package unnamed;

public final class DurationValue {
    public final int value;

    public DurationValue(int value) {
        this.value = value;
    }
}
