// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.LiteMessageBuilder (not served); only the members this project calls.
package ads_mobile_sdk;

public class LiteMessageBuilder {
    public Object instance;
    public LiteMessageBuilder(ads_mobile_sdk.LiteMessage p0) {}
    public void ensureMutable() {}
}
