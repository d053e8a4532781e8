// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.pj0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class pj0 {
    /**
     * This constant is null in this stub, while the SDK's enum constant is not.
     */
    public static ads_mobile_sdk.pj0 EVENT_ID_UNSPECIFIED;
}
