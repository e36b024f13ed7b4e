// Stand-in for the ads SDK's scheduler: cancels a pending timer by id.
package unnamed;

public interface Scheduler {
    void cancel(int id);
}
