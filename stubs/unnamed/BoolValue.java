// Stand-in for the rich-text saver's boolean value holder.
package unnamed;

public final class BoolValue {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }
}
