// Stand-in for a renamed library settings type (app.core.Settings); only the members this project calls.
package app.core;

public interface Settings {
    void flush();
}
