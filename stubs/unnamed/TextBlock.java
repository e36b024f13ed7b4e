// Stand-in for the rich-text saver's block of four styled spans.
package unnamed;

public final class TextBlock {
    public final SpanElement first;
    public final SpanElement second;
    public final SpanElement third;
    public final SpanElement fourth;

    public TextBlock(SpanElement first, SpanElement second, SpanElement third, SpanElement fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
