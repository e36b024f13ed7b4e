// Stand-in for the rich-text saver's verbatim text-to-speech element.
package unnamed;

public final class VerbatimTtsElement {
    public final String value;

    public VerbatimTtsElement(String value) {
        this.value = value;
    }
}
