// Stand-in for the rich-text saver's link span: a target and its four styled spans.
package unnamed;

public final class LinkSpan {
    public final String target;
    public final TextBlock styles;

    public LinkSpan(String target, TextBlock styles) {
        this.target = target;
        this.styles = styles;
    }
}
