/*
 * Builds, once at class load, a table for dispatching on State values by ordinal.
 */
package ads.mobile.support;

import state.State;

public abstract class StateMap {

    public static final int[] $SwitchMap$state$State;

    static {
        // enum ordinal to switch case number
        int[] map = new int[State.values().length];
        try {
            // Ordinal 1 maps to case 1 and ordinal 0 to case 2; any other ordinal stays 0.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$State = map;
    }
}
