// Stand-in for Tink's obfuscated ECDSA private key copy s6.d_2 (R8 copy, not reachable under this name); only the members this project calls.
package s6;

public class d_2 {
    public d_2(e publicKey, app.prefs.d_2 privateValue) {
    }
}
