// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.he0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class he0 {
    public static void c(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1, int p2) {}
    public static void d(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1, int p2) {}
    public static void a(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1, int p2) {}
    public static void b(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1, int p2) {}
    public static void a(ads_mobile_sdk.he0 p0, String p1, android.content.DialogInterface p2, int p3) {}
    public static void d(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1) {}
    public static void c(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1) {}
    public static void a(ads_mobile_sdk.he0 p0, android.content.DialogInterface p1) {}
    public static void a(java.util.concurrent.atomic.AtomicInteger p0, android.content.DialogInterface p1, int p2) {}
}
