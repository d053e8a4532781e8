/*
 * Class-load table for dispatching on wp1 by ordinal: only ordinal 0 is assigned, to case 1, and
 * the rest stay 0.
 */
package ads.mobile.support;

import ads_mobile_sdk.wp1;

public abstract class WebPageTypeMap {

    public static final int[] $SwitchMap$ads_mobile_sdk$wp1;

    static {
        // enum ordinal to switch case number
        int[] map = new int[wp1.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$wp1 = map;
    }
}
