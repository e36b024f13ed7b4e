// Stand-in for Kotlin's EmptyList: the shared empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCollection {
    public static final List INSTANCE = Collections.emptyList();
}
