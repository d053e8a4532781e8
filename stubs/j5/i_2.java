// Stand-in for Play-services' obfuscated task listener copy j5.i_2 (R8 copy, not reachable under this name); only the members this project calls.
package j5;

public class i_2 {
}
