// Stand-in for the UI toolkit's translation host: semantics node entries by node id.
package unnamed;

import java.util.Map;

public interface TranslationHost {
    Map getNodeMap();
}
