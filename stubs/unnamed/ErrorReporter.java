// Plain stand-in for the crash reporting service: writes the report to Android's log.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {
    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter();
    }

    public void report(String origin, Throwable thrown) {
        Log.e("ErrorReporter", origin, thrown);
    }
}
