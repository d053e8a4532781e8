/*
 * A second ff1 subclass of the same shape, forwarding its map to ff1.
 */
package ads.mobile.support;

import ads_mobile_sdk.ff1;

public final class MapSnapshotCopy extends ff1 {

    public MapSnapshotCopy(java.util.Map map) {
        super(map);
    }
}
