/*
 * Computes screen sizes once per process, as a lazily created singleton built from the application
 * context. Density-based constants are fixed at construction. The vertical split of the game
 * screen is rewritten in place by each updateSize call. All heights are in pixels, truncated from
 * dp times density.
 */
package ui.alvolia;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen metrics shared by the layouts: density and the vertical split of the game screen
 * (padder, menu, grid, question strip, input), recomputed by updateSize on each measure.
 */
public final class ScreenMetrics {
    public static ScreenMetrics instance = null;

    public final float density;
    public final float scale;
    public final float scaleFactor;
    public final boolean isTablet;
    public final int buttonSize;
    public final float lineWidth;

    public int screenHeight = 0;
    public int navigationBarHeight = 0;
    public int padderHeight = 0;
    public int menuHeight = 0;
    public int gridHeight = 0;
    public int questionTopHeight = 0;
    public int questionBottomHeight = 0;
    public int inputHeight = 0;
    public int helpHeight = 0;
    public int questionListHeight = 0;

    private ScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scale = density;
        scaleFactor = density;
        Configuration config = context.getResources().getConfiguration();
        // 600 dp of smallest width is the usual tablet boundary of Android resource qualifiers.
        isTablet = config.smallestScreenWidthDp >= 600;
        buttonSize = (int) (48.0f * density);
        // Lines stay at least one pixel wide on low-density screens.
        lineWidth = Math.max(1.0f, density);
        updateSize(context, dm.widthPixels, dm.heightPixels);
    }

    public static synchronized ScreenMetrics getInstance(Context context) {
        if (instance == null) {
            // The application context is preferred when there is one, so the singleton does not
            // hold an activity.
            instance = new ScreenMetrics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Splits height h of the game screen: a 20 dp padder, a 48 dp menu, the grid, the 56 dp
     * question strip and the input, which covers the strip's 8 dp bottom part. In landscape the
     * input is 0.85 of the keyboard width min(250 dp, max(200 dp, w / 2.5)) high, as
     * AlvoliaPage.computeLayoutId assumes. Help and the question list cover all below the menu.
     */
    public final void updateSize(Context context, int w, int h) {
        screenHeight = h;
        padderHeight = (int) (20.0f * density);
        menuHeight = (int) (48.0f * density);
        questionTopHeight = (int) (56.0f * density);
        questionBottomHeight = (int) (8.0f * density);
        // Landscape only when wider than tall; a square screen takes the upright branch.
        if (w > h) {
            // Example at density 2 with w = 1200: w / 2.5 = 480 lies between 400 and 500, so the
            // keyboard is 480 wide and the input 408 px high.
            float keyboardWidth = Math.min(250.0f * density, Math.max(200.0f * density, w / 2.5f));
            inputHeight = (int) (keyboardWidth * 0.85f);
        } else {
            // Upright, the input spans the width: two rows of seven tiles or the keyboard's
            // rows need about 0.55 of it, but never more than 0.4 of the height.
            inputHeight = (int) Math.min(w * 0.55f, h * 0.4f);
        }
        // Upright example at density 2, w = 1080, h = 2200: input is min(594, 880) = 594, so the
        // grid gets 2200 − 40 − 96 − 112 − 594 = 1358 px. The 8 dp bottom part is not subtracted
        // because the input covers it, and max keeps the grid at zero on a screen too short for
        // the rest.
        gridHeight = Math.max(0, h - padderHeight - menuHeight - questionTopHeight - inputHeight);
        helpHeight = Math.max(0, h - padderHeight - menuHeight);
        questionListHeight = helpHeight;
    }
}
