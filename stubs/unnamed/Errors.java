// Stand-in for the bundled libraries' shared throw helpers.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
