// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.io (not served); only the members this project calls.
package ads_mobile_sdk;

public class io implements android.os.IInterface {
    public String b_3;
    /**
     * This stub drops the IBinder argument, so asBinder returns null instead of the binder passed
     * in.
     */
    public io(android.os.IBinder p0, String p1) {}
    public android.os.IBinder a;
    public android.os.IBinder asBinder() { return a; }
}
