// Stand-in for a function object's arity and flags.
package unnamed;

public interface IntProvider {
    int getArity();

    int getFlags();
}
