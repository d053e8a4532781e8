// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.pm1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class pm1 {
}
