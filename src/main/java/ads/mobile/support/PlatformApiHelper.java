/*
 * Static wrappers that each make one call to a newer Android API for content info, rounded
 * corners, expedited jobs or package checksums. Each method passes its arguments straight through
 * and returns the platform result; nothing here checks the API level, so callers must invoke them
 * only on a platform version that has the API.
 */
package ads.mobile.support;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/** Static wrappers around newer platform APIs. */
public abstract class PlatformApiHelper {

    /**
     * The builder is returned unbuilt; flags, link URI and extras can be added through the setters
     * below before the caller builds it.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static RoundedCorner topRightCorner(WindowInsets windowInsets) {
        // getRoundedCorner returns null when the display has no rounded corner at that position,
        // so each corner helper may return null.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void makeExpedited(JobInfo.Builder jobInfo) {
        jobInfo.setExpedited(true);
    }

    /**
     * Throws NameNotFoundException for an unknown package; checksums arrive later through listener
     * rather than as a return value.
     */
    public static void requestPackageChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList certs,
            ChecksumsListener listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // 8 requests a whole-file SHA-256 checksum, without splits
        packageManager.requestChecksums(packageName, false, 8, certs, listener);
    }

    /**
     * setFlags replaces any flags set earlier on the builder rather than adding to them.
     */
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static RoundedCorner bottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    public static RoundedCorner bottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    public static RoundedCorner topLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }
}
