// Stand-in for Kotlin's coerceIn; hands on to kotlin-stdlib.
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtil {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
