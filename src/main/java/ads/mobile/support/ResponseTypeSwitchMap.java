package ads.mobile.support;

import ads_mobile_sdk.s42;

// Maps s42 constants to the case labels of a switch statement.
public abstract class ResponseTypeSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$s42;

    static {
        int[] table = new int[s42.values().length];
        try {
            // Only ordinal 1 gets a case label. Every other constant stays 0 and reaches the
            // default branch.
            table[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ads_mobile_sdk$s42 = table;
    }
}
