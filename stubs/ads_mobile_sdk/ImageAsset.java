// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ImageAsset (not served); only the members this project calls.
package ads_mobile_sdk;

public class ImageAsset {
    public ImageAsset(android.graphics.drawable.Drawable p0, android.net.Uri p1, double p2, int p3, int p4) {}
}
