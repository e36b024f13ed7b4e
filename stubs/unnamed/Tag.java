// Stand-in for the rich-text saver's tag: holds the converter that saves values under it.
package unnamed;

public final class Tag {
    public final Converter converter;

    public Tag(Converter converter) {
        this.converter = converter;
    }
}
