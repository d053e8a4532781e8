// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ReportDialogActions (not served); only the members this project calls.
package ads_mobile_sdk;

public class ReportDialogActions {
    public static void handleClick(String p0, String p1, String p2, Long p3, Long p4, ads_mobile_sdk.ReportDialog p5, android.content.DialogInterface p6, int p7) {}
}
