// Stand-in for Kotlin's type attribute registry: one index per attribute class.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AttributeRegistry {
    public final ConcurrentHashMap<Class, Integer> indices = new ConcurrentHashMap<>();

    public static AttributeSet create(List attributes) {
        ConcurrentHashMap<Class, Integer> indices = AttributeSet.REGISTRY.indices;
        Map<Integer, Object> entries = new HashMap<>();
        for (Object attribute : attributes) {
            entries.put(indices.computeIfAbsent(attribute.getClass(), type -> indices.size()), attribute);
        }
        return new AttributeSet(entries);
    }
}
