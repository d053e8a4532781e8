// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.vg (not served); only the members this project calls.
package ads_mobile_sdk;

public class vg {
    public static void a(androidx.concurrent.futures.CallbackToFutureAdapter.Completer p0, java.util.List p1) {}
}
