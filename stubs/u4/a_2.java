// Stand-in for the obfuscated Play-services type u4.a_2 (not served under this name); only the members this project calls.
package u4;

public class a_2 {
}
