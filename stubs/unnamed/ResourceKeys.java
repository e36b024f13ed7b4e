// Stand-in for the UI toolkit's local value keys.
package unnamed;

public enum ResourceKeys {
    RESOURCES
}
