/*
 * Combines click and touch listening and exposes rs1.a as DEFAULT_HANDLER.
 */
package ads.mobile.support;

import ads_mobile_sdk.rs1;

import android.view.View;

public interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {
    public static final rs1 DEFAULT_HANDLER = rs1.a;
}
