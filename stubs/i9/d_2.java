// Stand-in for an obfuscated Tink type i9.d_2 (R8 copy, not reachable under this name); only the members this project calls.
package i9;

public class d_2 {
    public static final d_2 i = new d_2();
}
