/*
 * Passes the given map straight to the ff1 constructor and adds nothing.
 */
package ads.mobile.support;

import ads_mobile_sdk.ff1;

import java.util.Map;

public final class LinkedMapView extends ff1 {
    public LinkedMapView(Map map) {
        super(map);
    }
}
