/*
 * Runnable that, on the action byte, either hands a view to the tracker's handler or asks the
 * tracker to track it, in both cases only while the VIEW_TASKS flag is on and the current service
 * state is enabled.
 */
package unnamed;

import android.view.View;

public final class ViewClickTask implements Runnable {
    public final byte action;
    public final ViewTracker tracker;
    public final View view;

    public ViewClickTask(ViewTracker tracker, View view, byte action) {
        this.action = action;
        this.tracker = tracker;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte action = this.action;
        ViewTracker tracker = this.tracker;
        View view = this.view;
        switch (action) {
            case 0:
                // Action 0 additionally requires the tracker not to be blocked before the handler
                // sees the view.
                if (((Boolean) FlagRegistry.INSTANCE.store.get(AdFlags.VIEW_TASKS)).booleanValue() && ServiceState.current.enabled && !tracker.blocked) {
                    tracker.handler.handle(view);
                    return;
                }
                return;
            default:
                // Every other action value tracks the view regardless of the blocked state.
                if (((Boolean) FlagRegistry.INSTANCE.store.get(AdFlags.VIEW_TASKS)).booleanValue() && ServiceState.current.enabled) {
                    tracker.track(view);
                    return;
                }
                return;
        }
    }
}
