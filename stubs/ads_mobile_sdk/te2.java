// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.te2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class te2 {
    public static Object n;
    public static Object p;
    public static Object r;
}
