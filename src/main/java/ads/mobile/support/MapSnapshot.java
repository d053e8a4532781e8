/*
 * ff1 subclass that only passes its map to the ff1 constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.ff1;

public final class MapSnapshot extends ff1 {

    public MapSnapshot(java.util.Map map) {
        super(map);
    }
}
