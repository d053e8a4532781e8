// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.DialogPresenterActions (not served); only the members this project calls.
package ads_mobile_sdk;

public class DialogPresenterActions {
    public static void handleClick(ads_mobile_sdk.DialogPresenter p0, String p1, String p2, String p3, android.app.Activity p4, ads_mobile_sdk.AdHost p5, android.content.DialogInterface p6, int p7) {}
}
