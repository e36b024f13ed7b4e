// Stand-in for the rich-text saver's span paragraph style: time, packed offset floats and amount.
package unnamed;

public final class ParagraphStyle {
    public static final ParagraphStyle DEFAULT = new ParagraphStyle(0, 0, 0f);

    public final long time;
    public final long offset;
    public final float amount;

    public ParagraphStyle(long time, long offset, float amount) {
        this.time = time;
        this.offset = offset;
        this.amount = amount;
    }
}
