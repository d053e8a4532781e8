// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.mo2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class mo2 {
    /**
     * All four constants are null in this stub, while the SDK's enum constants are never null.
     */
    public static ads_mobile_sdk.mo2 BANNER;
    public static ads_mobile_sdk.mo2 INTERSTITIAL;
    public static ads_mobile_sdk.mo2 NATIVE;
    public static ads_mobile_sdk.mo2 UNKNOWN;
}
