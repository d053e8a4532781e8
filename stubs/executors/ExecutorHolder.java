// Stand-in for executors.ExecutorHolder, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package executors;

public class ExecutorHolder {
    public java.util.concurrent.ExecutorService executor;
}
