// Stand-in for the graph library's "any node matches" visitor: stops entering nodes after the first match.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IfAnyHandler implements NodeHandler {
    private final Function1 predicate;
    private final boolean[] found;

    public IfAnyHandler(Function1 predicate, boolean[] found, byte kind) {
        this.predicate = predicate;
        this.found = found;
    }

    @Override
    public boolean beforeChildren(Object node) {
        if ((Boolean) predicate.invoke(node)) {
            found[0] = true;
        }
        return !found[0];
    }

    @Override
    public void afterChildren(Object node) {
    }

    @Override
    public Object result() {
        return found[0];
    }
}
