// Stand-in for the obfuscated Play-services availability helper n4.c_2 (not served under this name); only the members this project calls.
package n4;

public class c_2 {
    public static final c_2 d = new c_2();
}
