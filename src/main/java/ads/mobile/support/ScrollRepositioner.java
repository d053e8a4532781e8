/*
 * A scroll listener that captures seven values at construction and, on every scroll change, passes
 * all seven unchanged to the static bi1.a. The values are a view, an nu0, a placement string,
 * window layout params, a gravity, a bi1 and a WindowManager.
 */
package ads.mobile.support;

import ads_mobile_sdk.bi1;
import ads_mobile_sdk.nu0;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollRepositioner implements ViewTreeObserver.OnScrollChangedListener {
    public final View anchorView;

    public final nu0 adSession;

    public final String placement;

    public final WindowManager.LayoutParams layoutParams;

    public final int gravity;

    public final bi1 positioner;

    public final WindowManager windowManager;

    public ScrollRepositioner(
            FrameLayout anchorView, nu0 adSession,
            String placement, WindowManager.LayoutParams layoutParams,
            int gravity, bi1 positioner, WindowManager windowManager) {
        // The anchor arrives as a FrameLayout but is stored as a plain View, and bi1.a receives it
        // in that form.
        this.anchorView = anchorView;
        this.adSession = adSession;
        this.placement = placement;
        this.layoutParams = layoutParams;
        this.gravity = gravity;
        this.positioner = positioner;
        this.windowManager = windowManager;
    }

    @Override
    public void onScrollChanged() {
        // Every field is final and read again on each callback, so each scroll passes the same
        // layoutParams object; if bi1.a changes it, the change carries into the next call.
        bi1.a(anchorView, adSession, placement, layoutParams, gravity, positioner, windowManager);
    }
}
