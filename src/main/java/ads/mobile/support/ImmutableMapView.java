/*
 * A final subclass of ff1 that passes the given Map straight to the superclass constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.ff1;

import java.util.Map;

public final class ImmutableMapView extends ff1 {
    public ImmutableMapView(Map map) {
        super(map);
    }
}
