// Stand-in for the UI toolkit's semantics action: holds its function.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionHolder {
    public final Function1 action;

    public ActionHolder(Function1 action) {
        this.action = action;
    }
}
