// Stand-in for the input an action is handed; the empty action reads nothing of it.
package unnamed;

public interface Input {
}
