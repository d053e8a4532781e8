/*
 * Final subclass that passes its map straight to MapWrapper and adds nothing.
 */
package ads.mobile.support;

import ads_mobile_sdk.MapWrapper;

import java.util.Map;

public final class MapBackedWrapper extends MapWrapper {
    public MapBackedWrapper(Map map) {
        super(map);
    }
}
