// Stand-in for the zoom library's logger (library inlined in the release, not served): logging is off.
package zoom;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(int level, Object[] parts) {
    }
}
