// Stand-in for a renamed library error callback (app.tasks.ErrorHandler, not served); only the members this project calls.
package app.tasks;

public interface ErrorHandler {
    void onError(Exception error);
}
