// Replacement for the ads SDK's future transforms, handing on to Guava: the combined results pass through unchanged.
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Functions;

public final class Transforms {
    public static final Function<Object, Object> COMBINE = Functions.identity();
}
