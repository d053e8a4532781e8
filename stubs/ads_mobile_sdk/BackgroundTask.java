// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.BackgroundTask (not served); only the members this project calls.
package ads_mobile_sdk;

public class BackgroundTask {
    public Object target;
    public BackgroundTask(ads_mobile_sdk.PendingState p0) {}
    public Object doInBackground(Object[] p0) { return null; }
}
