// Stand-in for the clock an action is handed; the empty action reads nothing of it.
package unnamed;

public interface Clock {
}
