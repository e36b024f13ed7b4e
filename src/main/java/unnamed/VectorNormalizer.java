/*
 * invoke forwards to normalize, whose branch depends on the tag. The Configuration constructor
 * ignores its argument and sets tag 0, so it always takes the entry-formatting branch. Example:
 * tag 11 turns {3, 0, 4}, length 5, into a new array {0.6, 0, 0.8}.
 */
package unnamed;

import android.content.res.Configuration;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class VectorNormalizer implements Function1 {
    private final byte tag;

    public VectorNormalizer(byte tag) {
        this.tag = tag;
    }

    public VectorNormalizer(Configuration configuration) {
        this.tag = 0;
    }

    // Tag 11 scales a 3-vector to unit length; the font form writes an axis entry as a variation setting.
    public Object normalize(Object value) {
        if (tag == 11) {
            float[] v = (float[]) value;
            float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
            return new float[]{v[0] / length, v[1] / length, v[2] / length};
        }
        Map.Entry axis = (Map.Entry) value;
        return "'" + axis.getKey() + "' " + axis.getValue();
    }

    @Override
    public Object invoke(Object value) {
        return normalize(value);
    }
}
