// Stand-in for coroutines.CoroutineLauncher, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package coroutines;

public class CoroutineLauncher {
    public static void launch(Object p0, Object p1, ads_mobile_sdk.xu0 p2, int p3) {}
    public static Object runBlocking(kotlin.coroutines.CoroutineContext p0, ads_mobile_sdk.zu0 p1) { return null; }
    public static Object runBlocking(kotlin.coroutines.CoroutineContext p0, ads_mobile_sdk.yu0 p1) { return null; }
}
