// Stand-in for the graph library's "any node matches" visitor: stops entering nodes after the first match.
package unnamed;

public final class IfAnyHandler implements NodeHandler {
    private final UnaryFunction predicate;
    private final boolean[] found;

    public IfAnyHandler(UnaryFunction predicate, boolean[] found, byte kind) {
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
