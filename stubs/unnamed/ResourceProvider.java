// Stand-in for the UI toolkit's local value lookup.
package unnamed;

public interface ResourceProvider {
    Object get(ResourceKeys key);
}
