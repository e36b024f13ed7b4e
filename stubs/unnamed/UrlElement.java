// Stand-in for the rich-text saver's URL element.
package unnamed;

public final class UrlElement {
    public final String url;

    public UrlElement(String url) {
        this.url = url;
    }
}
