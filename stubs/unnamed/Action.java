// Stand-in for the bundled action library's base: a limit, a chance and a priority, and the step it runs.
package unnamed;

public abstract class Action {
    public final int limit;
    public final int chance;
    public final int priority;

    protected Action(int limit, int chance, int priority) {
        this.limit = limit;
        this.chance = chance;
        this.priority = priority;
    }

    public abstract void perform(Actor actor, Scene scene, Renderer renderer, Input input, Clock clock);
}
