// Stand-in for Play-services' obfuscated Task copy j5.h (R8 copy, not reachable under this name); only the members this project calls.
package j5;

public class h {
}
