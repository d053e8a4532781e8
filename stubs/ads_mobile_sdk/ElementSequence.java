// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ElementSequence (not served); only the members this project calls.
package ads_mobile_sdk;

public class ElementSequence {
    public int size() { return 0; }
    public boolean isEmpty() { return false; }
    public java.util.Iterator iterator() { return null; }
}
