/*
 * Ties one page to AppDataStore: start() attaches it, and the store later calls show() on the main
 * thread. show() wraps the inflated page layout in a SystemBarsWrapLayout, sets it as content and
 * then calls the page's onDataLoaded. The shown flag prevents a second build, and resume()
 * re-attaches a page that is still waiting. A splash view handed over by SplashExitListener is
 * removed once the content is up.
 */
package data;

import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;

import app.util.Themes;

import base.HostActivity;
import window.SystemBarsWrapLayout;
import window.WindowBarUtils;

/**
 * Page controller of a page that needs the app data: the page stays empty (or under the splash
 * screen) until the data are loaded, then gets its layout inside the system-bar frame.
 */
public final class DataPageController {
    /**
     * Id of a view asked to reapply insets after the content is set; a missing view is skipped.
     */
    public final int rootViewId;
    public final int topBarMode;
    public final int barPlacement;
    /** The SystemBarsWrapLayout around the page content, once shown. */
    public SystemBarsWrapLayout wrapLayout;
    public DataLoadListener host;
    public AppDataStore store;
    public boolean shown;
    /** The splash screen kept until the content is shown (API 31+). */
    public SplashScreenView splashView;

    public DataPageController(int rootViewId, int topBarMode, int barPlacement) {
        this.rootViewId = rootViewId;
        this.topBarMode = topBarMode;
        this.barPlacement = barPlacement;
    }

    /** After super.onCreate: waits for the app data. */
    public final void start(DataLoadListener host, GlobalApp app) {
        this.host = host;
        store = app.appState;
        store.attach(this);
    }

    /** On resume: a page whose content is not shown yet (another page took the turn) waits again. */
    public final void resume() {
        // A null store means start() never ran, and a shown page is skipped because show() would
        // return early anyway.
        if (store != null && !shown) {
            store.attach(this);
        }
    }

    /** Main thread, data loaded: sets the page layout and hands the data to the page. */
    public final void show(AppDataStore data) {
        HostActivity activity = host.getHostActivity();
        // A page closed while the data loaded gets nothing and shown stays false, and the store
        // has already dropped this controller.
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        WindowBarUtils.applyStatusBarStyle(activity);
        SystemBarsWrapLayout wrap = new SystemBarsWrapLayout(activity);
        // The nav-bar colour follows the theme's window background colour.
        wrap.navBarColor = Themes.color(activity.getTheme(), android.R.attr.colorBackground);
        wrap.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with wrap as parent but not attached, so the layout params come from wrap and
        // the view is added explicitly on the next step.
        wrap.contentView = activity.getLayoutInflater().inflate(host.getLayoutResId(), wrap, false);
        wrap.addView(wrap.contentView);
        activity.setContentView(wrap);
        wrap.setupBars(activity, topBarMode, barPlacement);
        wrapLayout = wrap;
        // shown is set before onDataLoaded, so a resume() during the callback does not attach
        // again.
        shown = true;
        host.onDataLoaded(data);
        // Insets are requested after the page has filled its views, so its root view gets them
        // once the content exists.
        View root = activity.findViewById(rootViewId);
        if (root != null) {
            root.requestApplyInsets();
        }
        // The splash is removed last, so it covers the page until the content is fully built.
        if (splashView != null) {
            splashView.remove();
            splashView = null;
        }
    }
}
