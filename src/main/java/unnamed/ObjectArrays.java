package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ObjectArrays {
    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }
}
