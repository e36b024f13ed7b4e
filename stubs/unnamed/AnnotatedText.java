// Stand-in for the UI toolkit's annotated string: the plain text only.
package unnamed;

public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
