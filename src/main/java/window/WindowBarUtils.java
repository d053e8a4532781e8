/*
 * Static helpers that, on API 30 or higher, switch a window to drawing behind the system bars, and
 * that build the SystemBarsWrapLayout around an activity's content.
 */
package window;

import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import app.util.Themes;

import androidx.core.view.WindowCompat;

import base.HostActivity;


public abstract class WindowBarUtils {
    public static final int LIGHT_SCRIM_COLOR = Color.parseColor("#E6FDFDFD");
    public static final int DARK_SCRIM_COLOR = Color.parseColor("#A6000004");

    public static void applyStatusBarStyle(HostActivity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        } else if (isApi30OrHigher()) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(0x0);
        } else
            WindowCompat.setDecorFitsSystemWindows(window, true);
    }

    public static void setLightNavigationBars(Window window, boolean isDarkTheme) {
        int visibility = 0;
        if (isApi30OrHigher()) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                // A true argument leaves the value 0, which clears the light-navigation bit; the
                // mask leaves other appearance bits untouched.
                if (!isDarkTheme)
                    visibility = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
                controller.setSystemBarsAppearance(visibility, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        }
    }

    public static void wrapContentView(
            HostActivity activity, int resId, int backgroundResId, int insetsTypes) {
        applyStatusBarStyle(activity);
        SystemBarsWrapLayout wrapLayout = new SystemBarsWrapLayout(activity);
        // navBarColor must be set before setupBars, because placement 3 makes it call
        // applyNavBarColor, which reads this field.
        wrapLayout.navBarColor = Themes.color(activity.getTheme(), backgroundResId);
        wrapLayout.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Passing wrapLayout as root without attaching lets the layout's own params apply; the
        // view is then added and kept as contentView for measuring and layout.
        wrapLayout.contentView = activity.getLayoutInflater().inflate(resId, wrapLayout, false);
        wrapLayout.addView(wrapLayout.contentView);
        activity.setContentView(wrapLayout);
        wrapLayout.setupBars(activity, insetsTypes, 3);
    }

    public static boolean isApi30OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
