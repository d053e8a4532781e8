// Stand-in for a renamed library event logger type (app.events.EventLogger); only the members this project calls.
package app.events;

public interface EventLogger {
}
