/*
 * Maps the appTheme preference to one of two styles and reads values out of themes. apply must run
 * before an activity's views are created and returns the code in use. Later, recreateIfChanged
 * compares that code with the current preference to decide whether to rebuild the page.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.solmevel.palavras_cruzadas_diretas.R;

import app.prefs.AppPrefs;

/** Day and night themes and theme colours. */
public final class Themes {
    /** Set before a theme or keyboard switch recreates the game page, so it skips its start-of-level ad once. */
    public static boolean skipNextStartAd;

    private Themes() {
    }

    /** Colour value of a theme attribute. */
    public static int color(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // The true flag follows attribute references down to the final value. If the attribute
        // does not resolve, data stays 0.
        theme.resolveAttribute(attr, value, true);
        return value.data;
    }

    /** 1 for a day (light) theme, 2 for a night theme. */
    public static int themeCode(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        // Night is chosen only when isLightTheme resolves and is false. A theme without that
        // attribute counts as day.
        if (theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true) && value.data == 0) {
            return 2;
        }
        return 1;
    }

    /** Sets the theme chosen in the settings (APP_THM: 1 day, 2 night) before super.onCreate; returns it. */
    public static int apply(Activity activity, boolean gamePage) {
        // The game page and the other pages share the two themes.
        int theme = AppPrefs.getInstance(activity).appTheme == 2 ? 2 : 1;
        // Any appTheme other than 2 maps to day, so unknown stored values fall back to the day
        // style.
        activity.setTheme(theme == 2 ? R.style.swNightTheme : R.style.swDayTheme);
        return theme;
    }

    /** Recreates the page when the theme setting changed since apply() returned code; true then. */
    public static boolean recreateIfChanged(int code, Context context) {
        // Uses the same mapping as apply, so the codes compare directly.
        int theme = AppPrefs.getInstance(context).appTheme == 2 ? 2 : 1;
        if (theme == code) {
            return false;
        }
        // A non-Activity context is not recreated, but the method still returns true.
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
        return true;
    }
}
