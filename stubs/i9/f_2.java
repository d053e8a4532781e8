// Stand-in for an obfuscated Tink type i9.f_2 (R8 copy, not reachable under this name); only the members this project calls.
package i9;

public class f_2 {
}
