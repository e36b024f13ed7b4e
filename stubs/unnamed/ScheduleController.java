// Stand-in for the ads SDK's schedule controller: holds its scheduler.
package unnamed;

public final class ScheduleController {
    public final Scheduler scheduler;

    public ScheduleController(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
