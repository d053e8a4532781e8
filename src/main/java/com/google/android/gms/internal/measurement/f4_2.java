package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

import com.solmevel.palavras_cruzadas_diretas.R;

import app.prefs.AppPrefs;
import app.prefs.LevelState;

/** App helpers: themes, colours, level-state bits and outside links. */
public final class f4_2 {
    /** Set before a theme switch recreates the game page, so it skips its start-of-level ad once. */
    public static boolean b;

    private f4_2() {
    }

    /** How badly letter k sits among the keyboard letters: one point per neighbour with the same letter. */
    public static int a(int k, String[] letters) {
        int penalty = 0;
        if (k > 0 && letters[k].equals(letters[k - 1])) {
            penalty++;
        }
        if (k + 1 < letters.length && letters[k].equals(letters[k + 1])) {
            penalty++;
        }
        return penalty;
    }

    /** Colour value of a theme attribute. */
    public static int b(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, true);
        return value.data;
    }

    /** The i-th letter of s as a String. */
    public static String c(String s, int i) {
        return s.substring(i, i + 1);
    }

    /** 1 for a day (light) theme, 2 for a night theme. */
    public static int d(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true) && value.data == 0) {
            return 2;
        }
        return 1;
    }

    /**
     * Whether grid cell n (row * columns + column) was opened by a help. Cells 0-59 are in the low
     * mask and 60 on in the high one, as the progress upload packs them (60 + 12 bits).
     */
    public static boolean e(LevelState state, int cell) {
        if (cell < 60) {
            return (state.lowCellMask & (1L << cell)) != 0;
        }
        return (state.highCellMask & (1L << (cell - 60))) != 0;
    }

    /** Whether question q is solved. */
    public static boolean f(LevelState state, int q) {
        return (state.questionMask & (1L << q)) != 0;
    }

    /** Sets the theme chosen in the settings (APP_THM: 1 day, 2 night) before super.onCreate; returns it. */
    public static int g(Activity activity, boolean gamePage) {
        // The game page and the other pages share the two themes.
        int theme = AppPrefs.getInstance(activity).appTheme == 2 ? 2 : 1;
        activity.setTheme(theme == 2 ? R.style.swNightTheme : R.style.swDayTheme);
        return theme;
    }

    /** Recreates the page when the theme setting changed since g() returned code; true then. */
    public static boolean h(int code, Context context) {
        int theme = AppPrefs.getInstance(context).appTheme == 2 ? 2 : 1;
        if (theme == code) {
            return false;
        }
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
        return true;
    }

    /** Opens a mail to the developer. */
    public static void i(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@puzzle-apps.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Palavras cruzadas diretas");
        start(context, intent);
    }

    /** Opens the store page of an app: the store app if installed, else the web page. */
    public static void j(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            k(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Opens a web address. */
    public static void k(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Recreates the page, e.g. after the orientation class changed. */
    public static void l(Activity activity) {
        activity.recreate();
    }

    /** Marks grid cell n as opened by a help. */
    public static void m(LevelState state, int cell) {
        if (cell < 60) {
            state.lowCellMask |= 1L << cell;
        } else {
            state.highCellMask |= 1L << (cell - 60);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles it.
        }
    }
}
