// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.BaseGrowableList (not served); only the members this project calls.
package ads_mobile_sdk;

public abstract class BaseGrowableList extends java.util.AbstractList {
    public boolean mutable;
}
