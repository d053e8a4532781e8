// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.s42 (not served); only the members this project calls.
package ads_mobile_sdk;

public class s42 {
    /**
     * This stub returns null, whereas an enum's values() always returns an array.
     */
    public static ads_mobile_sdk.s42[] values() { return null; }
}
