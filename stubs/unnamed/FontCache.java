// Stand-in for the UI toolkit's per-thread Paint cache.
package unnamed;

public final class FontCache {
    public static final ThreadLocal PAINT = new ThreadLocal();
}
