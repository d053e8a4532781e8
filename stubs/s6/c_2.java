// Stand-in for Tink's ECDSA key parameters as R8 renamed them (s6.c_2, fields private in the real class); only the members this project calls.
package s6;

public class c_2 {
    public a_2 h;
}
