// Stand-in for the bundled libraries' message helper: a prefix followed by a value.
package unnamed;

public final class Messages {
    public static String withValue(String prefix, int value) {
        return prefix + value;
    }
}
