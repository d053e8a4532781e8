/*
 * Links the platform splash exit to the page controller. If the content is already shown, the
 * splash is removed at once; otherwise it is parked in the controller, and show() removes it
 * later.
 */
package data;

import android.app.Activity;
import android.window.SplashScreen;
import android.window.SplashScreenView;

/** Keeps the platform splash screen (API 31+) until the page content is shown. */
public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final Activity activity;
    public final DataPageController controller;

    public SplashExitListener(Activity activity, DataPageController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void onSplashScreenExit(SplashScreenView view) {
        // Either way the splash is removed only once, here or by show(), which also clears the
        // field.
        if (controller.shown) {
            view.remove();
        } else {
            controller.splashView = view;
        }
    }
}
