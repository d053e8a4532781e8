// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.h1_2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class h1_2 {
}
