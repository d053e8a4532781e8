// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ct0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ct0 {
    /**
     * Both constants are null in this stub, while the SDK's enum constants are never null.
     */
    public static ads_mobile_sdk.ct0 TAG_UNKNOWN;
    public static ads_mobile_sdk.ct0 UNRECOGNIZED;
}
