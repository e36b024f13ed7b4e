// Stand-in for the event queue's entries: a kind, a priority and an order that breaks ties.
package unnamed;

public abstract class QueuedEvent {
    public final int kind;
    public final double priority;

    protected QueuedEvent(int kind, double priority) {
        this.kind = kind;
        this.priority = priority;
    }

    public abstract long order();
}
