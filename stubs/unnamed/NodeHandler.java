// Stand-in for the graph library's depth-first visitor.
package unnamed;

public interface NodeHandler {
    boolean beforeChildren(Object node);

    void afterChildren(Object node);

    Object result();
}
