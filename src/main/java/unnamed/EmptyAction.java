/*
 * Action whose perform step only calls the renderer's L method; the shared INSTANCE uses limit 0,
 * chance 0, priority 3.
 */
package unnamed;

public final class EmptyAction extends Action {
    public static final EmptyAction INSTANCE = new EmptyAction(0, 0, 3);

    public EmptyAction(int limit, int chance, int priority) {
        super(limit, chance, priority);
    }

    @Override
    public final void perform(Actor actor, Scene scene, Renderer renderer, Input input, Clock clock) {
        renderer.L();
    }
}
