// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.DefaultSettings (not served); only the members this project calls.
package ads_mobile_sdk;

public class DefaultSettings {
    public static ads_mobile_sdk.DefaultSettings INSTANCE;
}
