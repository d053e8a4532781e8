// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.jl1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class jl1 {
    public static ads_mobile_sdk.jl1 r() { return null; }
}
