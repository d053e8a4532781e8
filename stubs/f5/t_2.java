// Stand-in for the obfuscated Play-services type f5.t_2 (not served under this name); only the members this project calls.
package f5;

public class t_2 {
}
