// Stand-in for the ads SDK's signal engine: builds signals from the config, touches, input, view and stack trace it is given.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.Collections;

public final class SignalEngine {
    public static final class State {
        public final StackTraceHolder stackTraces = new StackTraceHolder();
    }

    public final SignalConfig config;
    public final State state = new State();
    public final Session session = new Session();
    public final Reporter reporter;
    public InitTasks initTasks;
    public boolean cancelOnTimeout;
    public long timeoutMillis;
    private int touches;
    private float lastX;
    private float lastY;

    public SignalEngine(TimeSource timeSource, SignalConfig config) {
        this.config = config;
        reporter = new Reporter(timeSource);
        initTasks = new InitTasks(
                () -> Collections.singleton((InitTask) () -> Futures.immediateFuture(timeSource.now())),
                () -> reporter,
                Collections::emptySet,
                MoreExecutors.newDirectExecutorService());
        timeoutMillis = config.getTimeout();
    }

    public synchronized void onTouch(MotionEvent event) {
        touches++;
        lastX = event.getX();
        lastY = event.getY();
    }

    public synchronized String signals(String input, View view) {
        int depth;
        synchronized (state.stackTraces) {
            depth = state.stackTraces.elements.size();
        }
        String size = view == null ? "-" : view.getWidth() + "x" + view.getHeight();
        return "m" + config.getSignalMode() + "." + config.getLevelMode() + ";t" + touches + ";" + lastX + ";" + lastY
                + ";i" + (input == null ? "" : input) + ";v" + size + ";s" + depth;
    }

    public synchronized String token(Context context) {
        return context.getPackageName() + ";t" + touches;
    }
}
