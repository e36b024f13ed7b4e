// Stand-in for the rich-text saver's prosody values: one float and two int styles.
package unnamed;

public final class ProsodyValues {
    public static final ProsodyValues DEFAULT = new ProsodyValues(0f, 0, 0);

    public final float floatStyle;
    public final int intStyleB;
    public final int intStyle;

    public ProsodyValues(float floatStyle, int intStyleB, int intStyle) {
        this.floatStyle = floatStyle;
        this.intStyleB = intStyleB;
        this.intStyle = intStyle;
    }
}
