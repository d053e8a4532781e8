package ads.mobile.support;

import ads_mobile_sdk.wp1;

// Maps wp1 constants to the case labels of a switch statement.
public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$wp1;

    static {
        int[] table = new int[wp1.values().length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Touching wp1.NATIVE throws NoSuchFieldError if the constant is missing. Its slot
            // then stays 0, which matches no case label.
            wp1 nativeFormat = wp1.NATIVE;
            table[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ads_mobile_sdk$wp1 = table;
    }
}
