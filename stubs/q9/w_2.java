// Stand-in for OkHttp's obfuscated type q9.w_2 (R8 copy, not reachable under this name); only the members this project calls.
package q9;

public class w_2 {
}
