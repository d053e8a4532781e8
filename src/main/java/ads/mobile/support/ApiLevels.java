/*
 * Static pass-through wrappers over Android platform calls: SDK extension versions for fixed
 * extension codes, the historical process-exit reasons recorded for a package, and window inset
 * lookups and updates by type mask. Each method only forwards its arguments and adds no checks of
 * its own, so callers must make sure the running release offers the platform method being called.
 */
package ads.mobile.support;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public abstract class ApiLevels {
    public static int getExtension1000000Version() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtension31Version() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtension30Version() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtension33Version() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getExtension34Version() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // A pid of 0 requests records for every process of the package, and a maximum of 1 returns
        // at most the most recent record.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static List getProcessExitReasonsLimited(ActivityManager activityManager, String packageName, int maxCount) {
        // Same lookup with a caller-chosen cap; 0 as pid again covers all of the package's
        // processes.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, maxCount);
    }

    public static Insets getCombinedInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(135);
    }

    public static Insets getInsetsMask128(WindowInsets windowInsets) {
        return windowInsets.getInsets(128);
    }

    public static void setInsetsFor(WindowInsets.Builder builder, int type, Insets insets) {
        // Replaces the insets of the given type on the builder, which the caller then builds.
        builder.setInsets(type, insets);
    }
}
