// Stand-in for the ads SDK's flag store: every AdFlags key set to its default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Map<Object, Object> store = new ConcurrentHashMap<>();

    private FlagRegistry() {
        for (AdFlags flag : AdFlags.values()) {
            store.put(flag, flag.defaultValue);
        }
    }
}
