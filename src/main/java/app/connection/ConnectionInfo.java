/*
 * Immutable holder of a package name, a service name and a privileged flag. It is set once in the
 * constructor and never changed.
 */
package app.connection;

public final class ConnectionInfo {

    public final String packageName;
    public final String serviceName;
    public final boolean privileged;

    public ConnectionInfo(String packageName, String serviceName, boolean privileged) {
        this.packageName = packageName;
        this.serviceName = serviceName;
        this.privileged = privileged;
    }
}
