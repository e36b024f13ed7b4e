// Stand-in for the rich-text saver's element kinds.
package unnamed;

public enum ElementType {
    Paragraph, Span, VerbatimTts, Url, Link, Clickable, String
}
