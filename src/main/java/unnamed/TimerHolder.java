/*
 * Holds a ScheduleController whose scheduler cancelPending asks to cancel with the value 2.
 */
package unnamed;

public final class TimerHolder {
    public final ScheduleController controller;

    public TimerHolder(ScheduleController controller) {
        this.controller = controller;
    }

    public final void cancelPending() {
        this.controller.scheduler.cancel(2);
    }
}
