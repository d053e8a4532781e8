// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.nr0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class nr0 {
    public static ads_mobile_sdk.nr0 a;
    public static ads_mobile_sdk.yg1 b;
    public static Object c;
    public static Object a() { return null; }
}
