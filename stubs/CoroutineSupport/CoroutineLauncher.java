// Stand-in for CoroutineSupport.CoroutineLauncher, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package CoroutineSupport;

public class CoroutineLauncher {
    public static Object runNow(Object p0) { return null; }
    public static Object launch(Object p0, Object p1, Object p2, int p3) { return null; }
}
