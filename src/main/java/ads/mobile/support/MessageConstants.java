/*
 * Holds one shared kj1 pairing a string key type with a message value type; its default comes from
 * jl1.r() once, at class initialization.
 */
package ads.mobile.support;

import ads_mobile_sdk.jl1;
import ads_mobile_sdk.kj1;
import ads_mobile_sdk.rj3;

public abstract class MessageConstants {
    public static final kj1 defaultConfig;

    static {
        rj3 keyType = rj3.STRING;
        rj3 valueType = rj3.MESSAGE;
        jl1 defaultValue = jl1.r();
        defaultConfig = new kj1(keyType, valueType, defaultValue);
    }
}
