// Stand-in for the rich-text saver's float prosody style.
package unnamed;

public final class FloatStyle {
    public final float value;

    public FloatStyle(float value) {
        this.value = value;
    }
}
