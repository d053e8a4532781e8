/*
 * Passes the given map straight to the ff1 constructor and adds nothing.
 */
package ads.mobile.support;

import ads_mobile_sdk.ff1;

import java.util.Map;

public final class SortedMapView extends ff1 {
    public SortedMapView(Map map) {
        super(map);
    }
}
