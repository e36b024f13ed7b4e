// Stand-in for Kotlin's joinToString called with default arguments; hands on to kotlin-stdlib.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class StringJoiner {
    public static String joinVariations(List items, CharSequence separator, UnaryFunction transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, (defaultsMask & 1) != 0 ? ", " : separator, "", "", -1, "...", item -> (CharSequence) transform.invoke(item));
    }
}
