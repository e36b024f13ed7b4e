// Stand-in for a node that holds child nodes.
package unnamed;

import java.util.Collection;

public interface ChildHolder {
    Collection getChildren();
}
