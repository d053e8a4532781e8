// Stand-in for an obfuscated Gson reflection-helper holder (c8.c_2); only the members this project calls.
package c8;

public final class c_2 {
    public static w6.b_2 a;
}
