// Stand-in for the actor an action is handed; the empty action reads nothing of it.
package unnamed;

public interface Actor {
}
