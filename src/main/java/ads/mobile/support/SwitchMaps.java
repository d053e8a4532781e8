/*
 * Lookup arrays in the form Java uses for switching over enum constants: each array is sized to
 * its enum's constant count and maps position i to case number i+1, with 0 for positions that have
 * no case.
 */
package ads.mobile.support;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$s5$e;
    public static final int[] $SwitchMap$s5$d_2;

    static {
        int[] firstMap = new int[s5.e.values().length];
        try {
            // Each store has its own NoSuchFieldError handler, so one failing entry does not stop
            // the rest from being filled.
            firstMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            firstMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            firstMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        int[] secondMap = new int[l5.b_2.values().length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            secondMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            secondMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            secondMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$s5$e = secondMap;
        // Five stores fill positions 0 to 4 with case numbers 1 to 5 for s5.d_2's constants.
        int[] thirdMap = new int[s5.d_2.values().length];
        try {
            thirdMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            thirdMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            thirdMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            thirdMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            thirdMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$s5$d_2 = thirdMap;
    }
}
