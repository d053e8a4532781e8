// Stand-in for the obfuscated Play-services type x4.f_2 (not served under this name); only the members this project calls.
package x4;

public class f_2 {
}
