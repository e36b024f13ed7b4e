// Stand-in for a function giving a node's children.
package unnamed;

public interface ChildrenProvider {
    Iterable iterate(Object obj);
}
