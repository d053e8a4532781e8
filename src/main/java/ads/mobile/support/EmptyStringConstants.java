/*
 * Holds one shared kj1 built with string key and value types and empty text as its third argument.
 */
package ads.mobile.support;

import ads_mobile_sdk.kj1;
import ads_mobile_sdk.rj3;

public abstract class EmptyStringConstants {
    public static final kj1 emptyConfig = new kj1(rj3.STRING, rj3.STRING, "");
}
