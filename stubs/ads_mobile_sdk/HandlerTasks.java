// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.HandlerTasks (not served); only the members this project calls.
package ads_mobile_sdk;

public class HandlerTasks {
    public static Runnable delayedTask;
    public static android.os.Handler handler;
    public static Runnable immediateTask;
}
