// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.NativeAdData (not served); only the members this project calls.
package ads_mobile_sdk;

public class NativeAdData {
    public adsapi.AdChoicePlacement adChoicePlacement;
    public Object adChoicesInfo;
    public int adType;
    public android.os.Bundle extras;
    public ads_mobile_sdk.AdFormat format;
    public ads_mobile_sdk.ImageAsset icon;
    public ads_mobile_sdk.ImageAsset image;
    public Object mediaContent;
    public Object responseInfo;
    public java.util.Map textAssets;
    public ads_mobile_sdk.VideoContent videoContent;
}
