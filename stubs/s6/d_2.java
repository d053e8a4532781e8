// Stand-in for Tink's EcdsaPrivateKey as R8 renamed it (s6.d_2): the real constructor taking the public key and private value is private; only the members this project calls.
package s6;

public class d_2 {
    /**
     * Both arguments are dropped here; Tink's constructor keeps them.
     */
    public d_2(e publicKey, app.prefs.d_2 privateValue) {
    }
}
