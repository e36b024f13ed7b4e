// Stand-in for the saver's list builder; hands on to Arrays.asList, which keeps nulls.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    public static List of(Object... items) {
        return Arrays.asList(items);
    }
}
