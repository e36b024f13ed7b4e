// Stand-in for the rich-text saver's element kinds, in the ordinal order the saver switches on.
package unnamed;

public enum ElementType {
    Paragraph, Span, VerbatimTts, Url, Link, Clickable, String
}
