// Stand-in for OkHttp's obfuscated type q9.a0_2 (R8 copy, not reachable under this name); only the members this project calls.
package q9;

public class a0_2 {
}
