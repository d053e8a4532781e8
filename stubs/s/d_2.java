// Stand-in for an obfuscated appcompat/constraint solver type s.d_2 (R8 copy, not reachable under this name); only the members this project calls.
package s;

public class d_2 {
}
