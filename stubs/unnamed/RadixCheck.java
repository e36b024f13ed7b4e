// Stand-in for Kotlin's checkRadix: hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.CharsKt;

public final class RadixCheck {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
