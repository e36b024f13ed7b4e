// Stand-in for the rich-text saver's element: an item over a start-end range, with a tag.
package unnamed;

public final class TextElement {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public TextElement(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
