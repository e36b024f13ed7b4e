// Stand-in for the rich-text saver's converter: saves one value into its list or scalar form.
package unnamed;

public interface Converter {
    Object convert(Object ctx, Object value);
}
