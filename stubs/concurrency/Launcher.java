// Stand-in for concurrency.Launcher, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package concurrency;

public class Launcher {
    public static void launch(Object p0, kotlin.coroutines.CoroutineContext p1, ads_mobile_sdk.LaunchBlock p2, int p3) {}
}
