/*
 * Static state and entry point of the consent pages. show first stores the fonts, the preferences
 * and the mode in static fields that the pages read later. It then adds one full-size
 * ConsentLayout to the parent and picks the first page from the mode. markActive stamps the pause
 * or resume time, and bitString turns a set of ids into a string of flag characters.
 */
package app.consent;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.consent.load.ShowConsentTask;
import app.consent.ui.ConsentLayout;
import app.consent.ui.McpStateManager;
import app.prefs.TypefaceHolder;
import consent.VendorList;

import java.util.BitSet;

import app.prefs.AppPrefs;
import consent.ConsentText;

/** App-wide state of the consent prompt. */
public final class ConsentPrompt {
    /** Last time (seconds) a page was paused or resumed; StartPage shows the prompt after 600 s away. */
    public static long lastActiveTime;
    /** Two-letter consent language. */
    public static String language = "PT";
    /** Body and heading typefaces of the consent pages (may be null). */
    public static Typeface bodyTypeface;
    public static Typeface headingTypeface;
    /** Preferences the consent choices are written to. */
    public static AppPrefs prefs;
    /** Mode the consent pages were opened in. */
    public static int mode;

    private ConsentPrompt() {
    }

    /**
     * Shows the consent pages full-size over parent, unless they already show there. Mode 1 starts
     * with the terms page; modes 2 and 3 show the ads page or the purposes page once the vendor
     * list is there (list, or the one the state manager holds). The back callback goes back a page.
     */
    public static void show(Context ctx, OnBackPressedCallback backCallback, ConstraintLayout parent,
            int mode, VendorList list) {
        // Scanning the parent's children makes repeated calls harmless: a parent never gets a
        // second consent layout.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ConsentLayout) return;
        }
        final TypefaceHolder fonts = TypefaceHolder.from(ctx);
        bodyTypeface = fonts.bodyTypeface;
        headingTypeface = fonts.headingTypeface;
        final McpStateManager manager = McpStateManager.instance;
        // Without a state manager, prefs keeps whatever value an earlier call stored.
        if (manager != null) prefs = manager.settings;
        ConsentPrompt.mode = mode;
        final ConsentLayout layout = new ConsentLayout(ctx);
        layout.backCallback = backCallback;
        // Enabling the callback routes the system back press to the consent pages while they are
        // on screen.
        if (backCallback != null) backCallback.setEnabled(true);
        layout.consent = list;
        parent.addView(layout, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mode == 1) {
            // Page 1 is pushed before it is shown, so the top of the stack always matches the page
            // on screen.
            layout.pageStack.add(1);
            layout.showPage(1, null);
        } else if (mode == 3 && list != null) {
            // Opened from the settings: shown even when the consent is already saved.
            new ShowConsentTask(layout, true, ctx).run();
        } else {
            // Reached by mode 2, and by mode 3 when no list was given. loadConsentData decides the
            // first page from here.
            layout.loadConsentData(true);
        }
    }

    /** Called on every pause and resume of a page. */
    public static void markActive() {
        // Stored in seconds, so StartPage's 600 s test compares values in the same unit.
        lastActiveTime = ConsentText.currentTimeSeconds();
    }

    /** "0101..." string of the set: character n is '1' when id n+1 is set. */
    public static String bitString(BitSet bits) {
        StringBuilder sb = new StringBuilder();
        // Starts at id 1 and stops before length(), which is the highest set bit plus one.
        // Example: ids {1, 3} give length 4 and the string "101". Bit 0 is ignored, and an empty
        // set gives an empty string.
        for (int id = 1; id < bits.length(); id++) {
            sb.append(bits.get(id) ? '1' : '0');
        }
        return sb.toString();
    }
}
