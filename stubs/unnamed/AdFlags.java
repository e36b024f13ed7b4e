// Stand-in for the ads SDK's flag keys, each with a default boxed as its reader unboxes it.
package unnamed;

public enum AdFlags {
    SIGNAL_MODE(0),
    LEVEL_MODE(0),
    LIMIT(0),
    MAX_COUNT(0),
    TIMEOUT(0),
    GENERAL_RATIO(0f),
    GEO_TIMEOUT(0L),
    DELAY(0L),
    GEO_ENABLED(false),
    COLLECTION_ENABLED(false),
    CACHING_ENABLED(false),
    PREFETCH_ENABLED(false),
    ASYNC_ENABLED(false),
    STRICT_MODE(false),
    VIEW_TASKS(false);

    public final Object defaultValue;

    AdFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
