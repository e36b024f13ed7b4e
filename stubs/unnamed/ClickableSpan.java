// Stand-in for the rich-text saver's clickable span: a target and its four styled spans.
package unnamed;

public final class ClickableSpan {
    public final String target;
    public final TextBlock styles;

    public ClickableSpan(String target, TextBlock styles) {
        this.target = target;
        this.styles = styles;
    }
}
