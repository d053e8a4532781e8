// Stand-in for an obfuscated Tink type i9.e (R8 copy, not reachable under this name); only the members this project calls.
package i9;

public class e {
    public static final e i = new e();
}
