/*
 * Wraps one content view between an optional top bar view and an optional bottom bar view, stacked
 * vertically with heights topHeight and bottomHeight. setupBars decides from its two mode numbers
 * which bar views exist and colours them, and on API 30 or higher it registers insetsListener and
 * requests insets. onMeasure gives the bars exact heights and the content the remainder, and
 * onLayout places them in the same order; both reset a bar height to zero when its view is absent.
 * A large change in display density during measurement restarts the app from StartPage.
 */
package window;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;


import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import app.util.Screens;
import app.util.Themes;

import base.HostActivity;

import androidx.core.view.ViewCompat;

import ui.alvolia.ScreenMetrics;

import ads.mobile.support.ForwardingCallback;

public final class SystemBarsWrapLayout extends ViewGroup {
    public ScreenMetrics settings = null;
    public float lastDensity = -1.0f;
    public int navBarMode = 0;
    public int barPlacement = 0;
    public View contentView = null;
    public View topView = null;
    public View bottomView = null;
    /**
     * Read by measure and layout; within this class it is only ever reset to zero, never otherwise
     * written.
     */
    public int topHeight = 0;
    public int bottomHeight = 0;
    public int navBarColor = 0;
    public int oldStyleNavBarColor = 0;
    public final ForwardingCallback insetsListener = new ForwardingCallback(4, this);

    public SystemBarsWrapLayout(Context context) {
        super(context);
        setId(R.id.auto_insets_wrap_view);
        this.settings = ScreenMetrics.getInstance(context);
    }

    public final void setupBars(HostActivity activity, int topBarMode, int barPlacement) {
        // Below API 30 both modes become 0, so no bar views are added and no insets listener is
        // registered.
        if (!WindowBarUtils.isApi30OrHigher()) {
            topBarMode = 0;
            barPlacement = 0;
        }
        this.barPlacement = barPlacement;
        Context context = getContext();
        Resources.Theme theme = context.getTheme();
        boolean darkContent = Themes.themeCode(theme) == 2;
        oldStyleNavBarColor = Themes.color(theme, R.attr.swOldStyleNavBack);
        if (topBarMode == 1 || topBarMode == 2) {
            View view = new View(context);
            topView = view;
            if (topBarMode == 2)
                view.setBackgroundColor(-16777216);
            if (topBarMode == 1)
                topView.setBackgroundResource(R.color.startWindowHeader);
            addView(topView);
        }
        if (barPlacement == 1 || barPlacement == 3) {
            bottomView = new View(context);
            addView(bottomView);
        }
        // Placement 1 leaves the navigation bar transparent with no contrast enforcement;
        // placement 3 colours both it and the bottom view instead.
        if (barPlacement == 1) {
            if (WindowBarUtils.isApi30OrHigher()) {
                Window window = activity.getWindow();
                WindowBarUtils.setLightNavigationBars(window, darkContent);
                window.setNavigationBarColor(0x0);
                window.setNavigationBarContrastEnforced(false);
            }
        } else if (barPlacement == 3)
            applyNavBarColor(activity);
        if (WindowBarUtils.isApi30OrHigher()) {
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
            ViewCompat.requestApplyInsets(this);
        }
    }

    public final void applyNavBarColor(HostActivity activity) {
        if (activity != null) {
            // navBarMode 0 picks navBarColor; any other value picks the theme's old-style colour
            // read in setupBars.
            int barColor = navBarMode == 0 ? navBarColor : oldStyleNavBarColor;
            if (WindowBarUtils.isApi30OrHigher()) {
                Window window = activity.getWindow();
                // A red channel below 50 counts as dark and clears the light-navigation
                // appearance; for example, 0xFF202020 has red 32.
                WindowBarUtils.setLightNavigationBars(window, Color.red(barColor) < 50);
                window.setNavigationBarColor(barColor);
            }
            View bottomView = this.bottomView;
            if (bottomView != null)
                bottomView.setBackgroundColor(barColor);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View topView = this.topView;
        if (topView == null)
            topHeight = 0;
        if (topView != null)
            topView.layout(0, 0, right - left, topHeight);
        View bottomView = this.bottomView;
        if (bottomView == null)
            bottomHeight = 0;
        if (bottomView != null)
            bottomView.layout(0, bottom - top - bottomHeight, right - left, bottom - top);
        View contentView = this.contentView;
        if (contentView != null) {
            int measuredHeight = this.contentView.getMeasuredHeight();
            // Content starts below the top bar and uses its own measured height, not the space
            // left above the bottom bar.
            this.contentView.layout(0, topHeight, right - left, measuredHeight + topHeight);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        float lastDensity = this.lastDensity;
        // Restart the app from the start page when the display density changes.
        if (lastDensity > 0.1f && Math.abs(lastDensity - density) > 0.25f) {
            HostActivity activity = Screens.hostActivity(this);
            if (activity != null) {
                Intent intent = new Intent(activity.getBaseContext(), StartPage.class);
                // These flag values combine clear-top with single-top, then new-task with
                // clear-task, so StartPage opens in a fresh task before the process exits.
                intent.setFlags(603979776);
                intent.addFlags(268468224);
                activity.startActivity(intent);
                Runtime.getRuntime().exit(0);
            }
        }
        this.lastDensity = density;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View topView = this.topView;
        if (topView == null)
            topHeight = 0;
        if (topView != null) {
            int topHeightSpec = MeasureSpec.makeMeasureSpec(topHeight, MeasureSpec.EXACTLY);
            this.topView.measure(widthMeasureSpec, topHeightSpec);
        }
        View bottomView = this.bottomView;
        if (bottomView == null)
            bottomHeight = 0;
        if (bottomView != null) {
            int bottomHeightSpec = MeasureSpec.makeMeasureSpec(bottomHeight, MeasureSpec.EXACTLY);
            this.bottomView.measure(widthMeasureSpec, bottomHeightSpec);
        }
        if (contentView != null) {
            // Content gets what the bars leave and keeps the parent's mode: height 2000, top 80
            // and bottom 120 give 1800.
            int contentHeight = height - topHeight - bottomHeight;
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpec = MeasureSpec.makeMeasureSpec(contentHeight, heightMode);
            contentView.measure(widthMeasureSpec, heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
