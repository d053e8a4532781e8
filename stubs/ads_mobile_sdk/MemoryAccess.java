// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.MemoryAccess (not served); only the members this project calls.
package ads_mobile_sdk;

public class MemoryAccess {
    public static ads_mobile_sdk.MemoryAccessor ACCESSOR;
}
