// Stand-in for the rich-text saver's context, handed in and passed through to every converter.
package unnamed;

public interface ConvertContext {
}
