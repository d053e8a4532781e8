/*
 * Answers layout questions from the Configuration and the display metrics, and finds the
 * HostActivity that owns a view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import base.HostActivity;

import ui.alvolia.ScreenMetrics;

/** Device class, orientation and the hosting page of a view. */
public final class Screens {
    private Screens() {
    }

    /** True on a tablet: the smallest screen side is at least 600 dp. */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change with rotation, so a device keeps the same class in
        // both orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Content width in landscape: as wide as the screen is high, but at least 480 dp. */
    public static int landscapeContentWidth(ScreenMetrics settings) {
        // The minimum is 480 dp converted to pixels. For example, with density 2 and screenHeight
        // 800, max(800, 960) gives 960. The cast truncates any fraction.
        return (int) Math.max(settings.screenHeight, 480.0f * settings.density);
    }

    /** The page that hosts the view, or null. */
    public static HostActivity hostActivity(View view) {
        Context context = view.getContext();
        // A view's context is often a wrapper such as a theme wrapper, so base contexts are
        // unwrapped until a HostActivity appears. A chain ending in a non-wrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof HostActivity) {
                return (HostActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Current orientation: 0 undefined, 1 portrait, 2 landscape. */
    public static int orientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** Recreates the page, e.g. after the orientation class changed. */
    public static void recreate(Activity activity) {
        // Android destroys and rebuilds the activity, so state must be saved through the usual
        // lifecycle callbacks.
        activity.recreate();
    }
}
