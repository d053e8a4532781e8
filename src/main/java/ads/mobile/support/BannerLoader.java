/*
 * A final subclass of ln whose only constructor passes the context, adConfig, displayMetrics and
 * listener unchanged to the superclass.
 */
package ads.mobile.support;

import ads_mobile_sdk.bj;
import ads_mobile_sdk.bo0;
import ads_mobile_sdk.ln;
import ads_mobile_sdk.yt2;

import android.content.Context;

public final class BannerLoader extends ln {

    public BannerLoader(Context context, bo0 adConfig, yt2 displayMetrics, bj listener) {
        super(context, adConfig, displayMetrics, listener);
    }
}
