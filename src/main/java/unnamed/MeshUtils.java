package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MeshUtils {
    public static float[] toFloatArray(List values) {
        return CollectionsKt.toFloatArray(values);
    }

    public static short[] toShortArray(List values) {
        return CollectionsKt.toShortArray(values);
    }
}
