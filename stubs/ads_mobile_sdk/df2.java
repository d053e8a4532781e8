// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.df2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class df2 {
    public static Object r() { return null; }
}
