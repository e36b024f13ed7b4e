// Stand-in for the media library's argument check; hands on to Guava's Preconditions.
package unnamed;

import com.google.common.base.Preconditions;

public final class Checks {
    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
