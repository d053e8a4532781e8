// Stand-in for the ad SDK's internal type NativeImage, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class NativeImage {
    public android.graphics.drawable.Drawable getDrawable() { return null; }
    public android.net.Uri getUri() { return null; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    public double getScale() { return 0d; }
}
