// Stand-in for the rich-text saver's single float value (the span's shift).
package unnamed;

public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
