// Stand-in for Kotlin's type attributes: attributes stored under their registry index.
package unnamed;

import java.util.Map;

public final class AttributeSet {
    public static final AttributeRegistry REGISTRY = new AttributeRegistry();
    public static final AttributeSet EMPTY = new AttributeSet(Map.of());

    public final Map<Integer, Object> entries;

    AttributeSet(Map<Integer, Object> entries) {
        this.entries = entries;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
