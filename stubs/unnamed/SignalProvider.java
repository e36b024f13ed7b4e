// Stand-in for the ads SDK's signal provider contract.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface SignalProvider {
    void simulateTouch(int x, int y, int timestamp);

    void sendTouchEvent(MotionEvent event);

    String getSignals(Context context, String input, View view, Activity activity);

    String getToken(Context context);

    void setStackTrace(StackTraceElement[] stackTrace);

    String getTokenNoView(Context context);

    void setView(View view);

    String getSignalsNoActivity(Context context, String input, View view);

    String getSignalsAsync(Context context, View view, Activity activity);
}
