// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ErrorInfoBuilder (not served); only the members this project calls.
package ads_mobile_sdk;

public class ErrorInfoBuilder {
    public void setCause(Exception p0) {}
    public ads_mobile_sdk.ErrorInfo build() { return null; }
}
