// Stand-in for a renamed library service container (app.core.ServiceContainer); only the members this project calls.
package app.core;

public class ServiceContainer {
    public Settings settings;

    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new IllegalStateException("not initialized");
        }
    }
}
