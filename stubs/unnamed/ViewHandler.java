// Stand-in for the ads SDK's view click handler.
package unnamed;

import android.view.View;

public interface ViewHandler {
    void handle(View view);
}
