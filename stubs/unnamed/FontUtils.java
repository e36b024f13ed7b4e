// Stand-in for the UI toolkit's font helper: the context's current configuration.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class FontUtils {
    public static Configuration getConfig(Context context) {
        return context.getResources().getConfiguration();
    }
}
