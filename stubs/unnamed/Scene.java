// Stand-in for the scene an action is handed; the empty action reads nothing of it.
package unnamed;

public interface Scene {
}
