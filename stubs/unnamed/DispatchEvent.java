// Replacement for the ads SDK's dispatch runnable: hands one event to its listener.
package unnamed;

public final class DispatchEvent implements Runnable {
    public final Listener listener;
    public final int event;
    public final long packedHigh;
    public final long packedLow;

    public DispatchEvent(Listener listener, int event, long packedHigh, long packedLow) {
        this.listener = listener;
        this.event = event;
        this.packedHigh = packedHigh;
        this.packedLow = packedLow;
    }

    @Override
    public void run() {
        listener.onEvent(event, packedHigh, packedLow);
    }
}
