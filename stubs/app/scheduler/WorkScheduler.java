// Stand-in for WorkManager's Scheduler type (renamed app.scheduler.WorkScheduler); only the members this project calls.
package app.scheduler;

public interface WorkScheduler {
}
