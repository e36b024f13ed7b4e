// Stand-in for the ads SDK's reporter: records tracked futures, timers and event codes by code.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Reporter {
    private final TimeSource timeSource;
    public final Map<Integer, ListenableFuture> tracked = new ConcurrentHashMap<>();
    public final Map<Integer, Timer> timers = new ConcurrentHashMap<>();
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    public Reporter(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public void track(int code, ListenableFuture future) {
        tracked.put(code, future);
    }

    public Timer startTimer(int code) {
        Timer timer = new Timer(timeSource);
        timers.put(code, timer);
        return timer;
    }

    public void logEvent(int code) {
        events.add(code);
    }
}
