// Stand-in for the ads SDK's timer: start time, elapsed time once stopped, and a failure.
package unnamed;

public final class Timer {
    private final TimeSource timeSource;
    public long startedAt;
    public long elapsed = -1;
    public Throwable failure;

    public Timer(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public void start() {
        startedAt = timeSource.now();
    }

    public void fail(Throwable cause) {
        failure = cause;
    }

    public void stop() {
        elapsed = timeSource.now() - startedAt;
    }
}
