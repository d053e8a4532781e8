/*
 * Builds one shared kj1 using rj3.STRING as both wire types, together with an empty string.
 */
package ads.mobile.support;

import ads_mobile_sdk.kj1;
import ads_mobile_sdk.rj3;

public abstract class StringConstants {
    public static final kj1 EMPTY;

    static {
        WireType wireType = rj3.STRING;
        EMPTY = new kj1(wireType, wireType, "");
    }
}
