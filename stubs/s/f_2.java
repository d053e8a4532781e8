// Stand-in for an obfuscated appcompat/constraint solver type s.f_2 (R8 copy, not reachable under this name); only the members this project calls.
package s;

public class f_2 {
    public float[] h = new float[9];
}
