/*
 * Fans an event and two packed longs out to each enabled listener by posting a DispatchEvent to
 * that listener's handler instead of calling it directly.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
  // Concurrent list for thread-safe iteration
  public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  public EventDispatcher(SdkContext unused) {
  }

  public final void dispatch(int event, long packedHigh, long packedLow) {
    // Iteration walks a snapshot, so listeners added or removed mid-dispatch take effect on the
    // next call.
    for (Listener listener : listeners) {
      if (!listener.disabled) { // If not disabled
        listener.handler.post(new DispatchEvent(listener, event, packedHigh, packedLow));
      }
    }
  }

  public EventDispatcher() {
  }
}
