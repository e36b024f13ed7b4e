// Stand-in for the rich-text saver's plain string element.
package unnamed;

public final class StringElement {
    public final String value;

    public StringElement(String value) {
        this.value = value;
    }
}
