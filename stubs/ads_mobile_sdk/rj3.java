// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.rj3 (not served); only the members this project calls.
package ads_mobile_sdk;

public class rj3 implements ads.mobile.support.FieldKind, ads.mobile.support.MessageKind, ads.mobile.support.WireType {
    /**
     * Both constants are null in this stub, while the SDK's enum constants are never null.
     */
    public static ads_mobile_sdk.rj3 MESSAGE;
    public static ads_mobile_sdk.rj3 STRING;
}
