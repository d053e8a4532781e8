// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ha3 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ha3 {
    public static java.util.WeakHashMap a;
}
