// Stand-in for an obfuscated Tink type i9.b_2 (R8 copy, not reachable under this name); only the members this project calls.
package i9;

public class b_2 {
}
