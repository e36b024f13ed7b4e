// Stand-in for the rich-text saver's paragraph option, saved as is.
package unnamed;

public final class ParagraphOption {
    public static final ParagraphOption DEFAULT = new ParagraphOption();
}
