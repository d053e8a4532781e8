// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.o92 (not served); only the members this project calls.
package ads_mobile_sdk;

public class o92 {
    /**
     * The constant and every a(int) lookup give null in this stub.
     */
    public static ads_mobile_sdk.o92 USER_POPULATION_UNSPECIFIED;
    public static ads_mobile_sdk.o92 a(int p0) { return null; }
}
