/*
 * Builds one shared int array during class initialization. The array's length comes from a call to
 * FlagParser.mix, and four fixed values go into its first slots.
 */
package ads.mobile.support;

public abstract class KeyTable {
    public static final int[] keys;

    static {
        // The table size is computed from constant arithmetic.
        int[] table = new int[FlagParser.mix(~1900553541 & 0x4db8228 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5,
                -1735632017, 105645362) ^ 1887658390 % 1402961682];
        // The four writes need the computed length to be at least four; a shorter array throws
        // during class initialization, and the class then fails to load.
        table[0] = 1023545143;
        table[1] = 398190786;
        table[2] = 81963201;
        table[3] = 777139846;
        keys = table;
    }
}
