// Stand-in for the rich-text saver's span style value, saved as is.
package unnamed;

public final class StyleValue {
    public static final StyleValue DEFAULT = new StyleValue();
}
