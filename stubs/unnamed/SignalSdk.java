// Stand-in for the ads SDK's signal collector: one shared instance handing touches and requests to its engine.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class SignalSdk {
    public static final Object LOCK = new Object();
    public static SignalSdk instance;

    public final SignalEngine engine;

    public SignalSdk(Context context, TimeSource timeSource, SignalConfig config) {
        engine = new SignalEngine(timeSource, config);
    }

    public void onTouch(MotionEvent event) {
        engine.onTouch(event);
    }

    public String collectSignals(Context context, String input, View view) {
        return engine.signals(input, view);
    }

    public String collectToken(Context context) {
        return engine.token(context);
    }
}
