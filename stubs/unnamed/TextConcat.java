// Stand-in for Kotlin's string template concatenation.
package unnamed;

public final class TextConcat {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
