// Stand-in for the ads SDK's event listener: the handler it is called on, a disabled switch and the callback.
package unnamed;

import android.os.Handler;

public abstract class Listener {
    public final Handler handler;
    public volatile boolean disabled;

    public Listener(Handler handler) {
        this.handler = handler;
    }

    public abstract void onEvent(int event, long packedHigh, long packedLow);
}
