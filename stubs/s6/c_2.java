// Stand-in for Tink's obfuscated ECDSA key parameters copy s6.c_2 (R8 copy, not reachable under this name); only the members this project calls.
package s6;

public class c_2 {
    public a_2 h;
}
