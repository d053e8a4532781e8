/*
 * Starts outside activities for mail, store pages and web addresses. All of them go through
 * startActivity, with FLAG_ACTIVITY_NEW_TASK added for non-Activity contexts. When no app can
 * handle an intent, nothing is shown. A store link falls back to its web page first.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Outside links: the developer's mail, store pages and web addresses. */
public final class Links {
    private Links() {
    }

    /** Opens a mail to the developer. */
    public static void openContactMail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@puzzle-apps.example"));
        // The subject is prefilled; the body is left to the user.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Palavras cruzadas diretas");
        start(context, intent);
    }

    /** Opens the store page of an app: the store app if installed, else the web page. */
    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // startActivity from a context that is not an Activity needs a new task, or Android
        // refuses to start it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app for market: links, the same page opens as a web address, which goes
            // through start and its silent failure.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Opens a web address. */
    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A missing handler is swallowed, so the tap simply has no effect.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles it.
        }
    }
}
