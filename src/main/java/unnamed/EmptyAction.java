package unnamed;

public final class EmptyAction extends d60 {
    public static final EmptyAction INSTANCE = new EmptyAction(0, 0, 3);

    public EmptyAction(int limit, int chance, int priority) {
        super(limit, chance, priority);
    }

    @Override
    public final void c(lc1 actor, hb scene, e02 renderer, mp1 input, jc1 clock) {
        renderer.L();
    }
}
