// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.GrowableList (not served); only the members this project calls.
package ads_mobile_sdk;

public interface GrowableList extends java.util.List {
    void ensureCapacity(int p0);
}
