// Stand-in for the UI toolkit's semantics action: holds its function.
package unnamed;

public final class ActionHolder {
    public final UnaryFunction action;

    public ActionHolder(UnaryFunction action) {
        this.action = action;
    }
}
