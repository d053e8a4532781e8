// Stand-in for the ad SDK's renamed helper tasks.TaskEntry (not served); only the members this project calls.
package tasks;

public interface TaskEntry {
}
