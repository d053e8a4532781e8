// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.FieldState (not served); only the members this project calls.
package ads_mobile_sdk;

public class FieldState {
    public static ads_mobile_sdk.FieldState EMPTY;
    public static ads_mobile_sdk.FieldState create() { return null; }
}
