// Stand-in for the ads SDK's stack-trace holder: the list its users lock on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StackTraceHolder {
    public final List<StackTraceElement> elements = new ArrayList<>();
}
