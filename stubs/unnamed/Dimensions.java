// Replacement for the ads SDK's dimension helper: dp to pixels.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Dimensions {
    public static float toPixels(Context context, int dp) {
        return toPixelsForMetrics(context.getResources().getDisplayMetrics(), dp);
    }

    public static float toPixelsForMetrics(DisplayMetrics metrics, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
