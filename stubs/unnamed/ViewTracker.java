// Stand-in for the ads SDK's view tracker: its click handler, a block switch and tracking.
package unnamed;

import android.view.View;

public abstract class ViewTracker {
    public final ViewHandler handler;
    public volatile boolean blocked;

    public ViewTracker(ViewHandler handler) {
        this.handler = handler;
    }

    public abstract void track(View view);
}
