// Stand-in for the bundled action library's base: a limit, a chance and a priority, and the step it runs.
package unnamed;

public abstract class d60 {
    public final int limit;
    public final int chance;
    public final int priority;

    protected d60(int limit, int chance, int priority) {
        this.limit = limit;
        this.chance = chance;
        this.priority = priority;
    }

    public abstract void c(lc1 actor, hb scene, e02 renderer, mp1 input, jc1 clock);
}
