// Stand-in for the graph library's visited-node set.
package unnamed;

import java.util.HashSet;

public final class VisitedSet {
    public final HashSet set = new HashSet();

    public VisitedSet(byte kind) {
    }
}
