// Stand-in for the bundled libraries' logger: writes to Android's log.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void warn(String message, Throwable thrown) {
        Log.w("Logger", message, thrown);
    }
}
