// Stand-in for the ad SDK's internal type NativeAdSource, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class NativeAdSource {
    public java.util.ArrayList getImages() { return null; }
    public ads.mobile.support.NativeImage getIcon() { return null; }
    public String getHeadline() { return null; }
    public String getBody() { return null; }
    public String getAdvertiser() { return null; }
    public String getCallToAction() { return null; }
    public String getStore() { return null; }
    public String getPrice() { return null; }
    public Object getMediaContent() { return null; }
    public boolean getHasVideoContent() { return false; }
    public android.os.Bundle getExtras() { return null; }
    public Object getResponseInfo() { return null; }
    public Object getAdChoicesInfo() { return null; }
}
